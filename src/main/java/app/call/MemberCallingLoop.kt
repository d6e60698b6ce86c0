/*
 * Keeps polling for member calling status over the shared WebSocket.
 */
package app.call

import com.py.hichat.websocket.enum_.EnumChatType
import app.util5.WebSocketManager
import kotlinx.coroutines.delay

// Sends the member calling request every 5 seconds until cancelled
suspend fun MemberCallingLoop() {
	while (true) {
		if (WebSocketManager.instance == null) {
			synchronized(WebSocketManager::class.java) {
				WebSocketManager.instance = WebSocketManager()
			}
		}
		// The send comes before the delay, so the first request goes out at once; delay is where
		// cancellation takes effect.
		if (WebSocketManager.instance != null) {
			WebSocketManager.instance!!.sendMessage(
				"", EnumChatType.CLI_MEMBER_CALLING.type, ""
			)
		}
		delay(5000L)
	}
}
