/*
 * Reads a received group audio message's duration, stores it in the caller's LongRef and on the
 * chat, and, unless audio is playing, sets the row's timer to show that duration.
 */
package app.chat.history

import android.os.SystemClock
import com.py.hichat.websocket.response.HistoryItem
import app.audio.ChatHelper
import kotlin.jvm.internal.Ref
import app.util5.MediaHelperHolder

// Loads the audio duration and starts the timer from it
suspend fun loadGroupReceivedDuration(originalFormatDuration: Ref.LongRef, item: HistoryItem, holder: GroupReceivedViewHolder) {
    originalFormatDuration.element = MediaHelperHolder.helper.getVideoDuration(ChatHelper.getDisplayText(item))
    item.chat.audioDuration = originalFormatDuration.element
    if (item.isPlayingAudio == true) return
    // Setting the base to now minus the duration makes the timer read the full length.
    holder.audioTimer.setBase(SystemClock.elapsedRealtime() - originalFormatDuration.element)
}
