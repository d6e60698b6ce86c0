/*
 * Looks up an audio item's length on the IO dispatcher, then stores it in the shared duration box
 * and in the item's chat record.
 */
package app.chat.history

import android.os.SystemClock
import app.audio.ChatHelper
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util5.MediaHelperHolder
import kotlin.jvm.internal.Ref

suspend fun loadAudioDuration(
    duration: Ref.LongRef,
    ite: HistoryItem,
    holder: ChatHistoryViewHolder
) {
    // Use a coroutine to fetch duration asynchronously
    duration.element = withContext(Dispatchers.IO) {
        MediaHelperHolder.helper
            .getVideoDuration(ChatHelper.getDisplayText(ite)) as Long
    }

    ite.chat.audioDuration = duration.element
    // A playing row keeps its running timer; otherwise the base is moved back by the length, e.g.
    // 4000 ms earlier.
    if (ite.isPlayingAudio == true) return
    holder.audioTimer.setBase(SystemClock.elapsedRealtime() - duration.element)
}
