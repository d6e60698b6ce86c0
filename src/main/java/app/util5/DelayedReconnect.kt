/*
 * Runs as a coroutine block: it waits two seconds, then replaces the owner's socket with a new one
 * from the owner's client, with the owner as its listener.
 */
package app.util5

import app.support.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedReconnect(val owner: WebSocketManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        val webSocket = owner.webSocket
        // Without a socket there is no request to copy, so nothing reconnects.
        if (webSocket != null) {
            // Reuse the original request, pointed at the current socket URL
            val builder = webSocket.request().newBuilder()
            builder.url(CommonUtils.echoUrl)
            val newReq = builder.build()
            owner.webSocket = owner.client.newWebSocket(newReq, owner)
        }
    }
}
