package app.chat.task

import com.py.hichat.ChatForegroundService

/**
 * Runs one small deferred action chosen by opcode. target must be the type its opcode casts to, or
 * run throws ClassCastException. Opcodes other than 0 and 26 do nothing.
 */
class DispatchRunnable(
    @JvmField val opcode: Int,
    @JvmField val target: Any,
) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> {
                target as LiveHomeFragment
                target.binding.refreshLayout.isRefreshing = false
            }
            26 -> {
                val svc = target as ChatForegroundService
                // 1 is STOP_FOREGROUND_REMOVE, so the notification goes away with foreground
                // status before the service stops itself.
                svc.stopForeground(1)
                svc.stopSelf()
            }
        }
    }
}
