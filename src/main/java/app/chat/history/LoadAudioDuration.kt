package app.chat.history

import android.os.SystemClock
import app.audio.ChatHelper
import app.util5.MediaHelperHolder
import com.py.hichat.websocket.response.HistoryItem
import kotlin.jvm.internal.Ref

/**
 * Reads the duration of the item's media, stores it on the chat and shows it on the holder's timer.
 */
suspend fun loadAudioDuration(
    duration: Ref.LongRef,
    chat: HistoryItem,
    holder: MessageViewHolder
) {
    val mediaLink = ChatHelper.getDisplayText(chat)
    // Also stored in the ref so the caller sees the value read here.
    duration.element = MediaHelperHolder.helper.getVideoDuration(mediaLink)

    chat.chat.audioDuration = duration.element
    // Backdates the chronometer base by the duration in milliseconds, e.g. 5000 makes the timer
    // start at 0:05.
    if (chat.isPlayingAudio == true) return
    holder.recordingTimer.base = SystemClock.elapsedRealtime() - duration.element
}
