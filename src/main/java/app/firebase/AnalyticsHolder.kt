package app.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.FirebaseApp

/**
 * Thread-safe singleton holder for FirebaseAnalytics.
 */
object AnalyticsHolder {

    /**
     * Volatile so a thread that skips the lock still sees a fully published instance.
     */
    @Volatile
    @JvmField
    var analytics: FirebaseAnalytics? = null

    @JvmField
    val lock = Any()

    /**
     * Get the singleton FirebaseAnalytics instance.
     * Thread-safe with double-checked locking.
     */
    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics {
        // First check (no synchronization)
        if (analytics == null) {
            synchronized(lock) {
                // Double-check inside synchronized block
                if (analytics == null) {
                    // Reading the context checks that the default app has not been deleted.
                    val instance = FirebaseApp.getInstance()
                    val context = instance.applicationContext
                    analytics = FirebaseAnalytics.getInstance(context)
                }
            }
        }
        return analytics!!
    }
}
