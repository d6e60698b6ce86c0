/*
 * Tracks the latest created, started or resumed activity in HiChatApplication.instanceRef through
 * a weak reference, so the tracked activity can still be garbage collected. The reference is
 * replaced only when a different activity arrives, and it is cleared only when the tracked
 * activity itself is destroyed.
 */
package app.main

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.py.hichat.HiChatApplication
import java.lang.ref.WeakReference

class ActivityTrackingCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Activity compares by identity, and an empty reference makes this test true, so the first
        // activity is always tracked.
        if (activity != HiChatApplication.instanceRef?.get()) {
            HiChatApplication.instanceRef = WeakReference(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity != HiChatApplication.instanceRef?.get()) {
            HiChatApplication.instanceRef = WeakReference(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity != HiChatApplication.instanceRef?.get()) {
            HiChatApplication.instanceRef = WeakReference(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity == HiChatApplication.instanceRef?.get()) {
            HiChatApplication.instanceRef?.clear()
            HiChatApplication.instanceRef = null
        }
    }
}
