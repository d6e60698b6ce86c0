/*
 * Resolves the item's audio length off the main thread and stores it in both the shared duration
 * ref and the chat. Unless the item is playing, it then sets meterTime to show that full length.
 */
package app.chat.history

import android.os.SystemClock
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class AssistantSentDurationLoader(
    private val duration: Ref.LongRef,
    private val item: HistoryItem,
    private val holder: AssistantSentViewHolder,
) {
    suspend fun load() {
        duration.element = withContext(Dispatchers.IO) { AudioUrlResolver(item).resolve() }
        item.chat.audioDuration = duration.element
        if (item.isPlayingAudio == true) return
        holder.meterTime.base = SystemClock.elapsedRealtime() - duration.element
    }
}
