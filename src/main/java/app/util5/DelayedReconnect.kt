package app.util5

import app.support.CommonUtils
import hd.D_2
import hd.F_2

/**
 * Scheduled by onFailure; rebuilds the socket from the old request, pointed at the current echo
 * URL.
 */
class DelayedReconnect(val owner: WebSocketManager) : suspend (D_2) -> Unit {
    override suspend fun invoke(scope: D_2) {
        F_2.i(2000L)
        val webSocket = owner.webSocket
        if (webSocket != null) {
            // Reuse the original request, pointed at the current socket URL
            val builder = (webSocket as Fd.g_2).a.x()
            builder.J(CommonUtils.getEchoUrl())
            val newReq = builder.c()
            owner.webSocket = owner.client.c(newReq, owner)
        }
    }
}
