package app.misc

import android.content.Context
import android.os.PowerManager
import android.util.Log

/**
 * A player's wake lock, the CPU-side twin of WifiLockHolder: first is the Context the
 * PowerManager comes from, second the lock once it is made. GroupPageUpdater kind 1 hands the
 * lock updates here.
 */
class WakeLockHolder(var first: Any?) {
    var second: Any? = null

    /**
     * The lock is created once, on the first enabled call, and kept. It is held only while both
     * enabled and stayAwake are true; any other call releases it.
     */
    fun updateWakeLock(enabled: Boolean, stayAwake: Boolean) {
        if (enabled && second == null) {
            val powerManager = (first as Context).applicationContext
                .getSystemService(Context.POWER_SERVICE) as PowerManager?
            if (powerManager == null) {
                Log.w("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                return
            }
            second = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager")
            (second as PowerManager.WakeLock).setReferenceCounted(false)
        }
        val lock = second as PowerManager.WakeLock? ?: return
        if (enabled && stayAwake) lock.acquire() else if (lock.isHeld) lock.release()
    }
}
