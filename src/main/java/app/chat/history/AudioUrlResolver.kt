/*
 * Turns the item's decrypted, normalized chat text into a Long length through
 * ChatUtils.getVideoDuration.
 */
package app.chat.history

import com.py.hichat.websocket.response.HistoryItem
import app.util5.AppUtils
import app.util5.ChatUtils

class AudioUrlResolver(private val item: HistoryItem) {
    suspend fun resolve(): Long {
        return ChatUtils.getVideoDuration(ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text)))
    }
}
