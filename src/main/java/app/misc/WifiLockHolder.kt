package app.misc

import android.content.Context
import android.net.wifi.WifiManager
import android.util.Log

/**
 * A player's Wi-Fi lock (MultiHolder's lock kind): first is the Context the WifiManager comes
 * from, second the lock once it is made. GroupPageUpdater kind 2 hands the lock updates here.
 */
class WifiLockHolder(var first: Any?) {
    var second: Any? = null

    /**
     * The lock is created once, on the first enabled call, and kept. It is held only while both
     * enabled and stayAwake are true; any other call releases it.
     */
    fun updateWifiLock(enabled: Boolean, stayAwake: Boolean) {
        if (enabled && second == null) {
            val context: Context = this.first as Context
            val wifiManager =
                context.applicationContext
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager?
            if (wifiManager == null) {
                Log.w(
                    "WifiLockManager",
                    "WifiManager is null, therefore not creating the WifiLock."
                )
                return
            } else {
                // The lock is not reference counted, so one release() undoes any number of
                // acquire() calls, and repeated updates with stayAwake do not stack.
                this.second = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ExoPlayer:WifiLockManager")
                (this.second as WifiManager.WifiLock).setReferenceCounted(false)
            }
        }
        // No WifiManager, or a disabled call before any lock exists, leaves nothing to acquire or
        // release.
        if ((this.second as WifiManager.WifiLock?) == null) {
            return
        }
        if (enabled && stayAwake) {
            (this.second as WifiManager.WifiLock).acquire()
        } else {
            (this.second as WifiManager.WifiLock).release()
        }
    }
}
