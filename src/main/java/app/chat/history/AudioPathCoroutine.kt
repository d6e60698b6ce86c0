/*
 * Resolves the item's path with ChatHelper.getDisplayText and reads its video duration on the IO
 * dispatcher, returning the result untyped for callers to cast.
 */
package app.chat.history

import app.audio.ChatHelper
import app.util5.MediaHelperHolder
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadVideoDuration(item: HistoryItem): Any {
    val result = withContext(Dispatchers.IO) {
        val path = ChatHelper.getDisplayText(item)
        MediaHelperHolder.helper.getVideoDuration(path)
    }

    return result
}
