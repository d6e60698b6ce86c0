package app.chat.history

import android.os.SystemClock
import com.py.hichat.websocket.response.HistoryItem
import app.audio.ChatHelper
import app.util5.ChatUtils
import kotlin.jvm.internal.Ref

class LocalAudioDurationLoader(
    private val duration: Ref.LongRef,
    private val item: HistoryItem,
    private val holder: CompactMessageViewHolder,
) {
    /**
     * Unlike AssistantSentDurationLoader, this reads the duration on the caller's dispatcher. The result
     * is stored on the chat, and meterTime is set to show the full length.
     */
    suspend fun load() {
        duration.element = ChatUtils.getVideoDuration(ChatHelper.getDisplayText(item))
        item.chat.audioDuration = duration.element
        holder.meterTime.base = SystemClock.elapsedRealtime() - duration.element
    }
}
