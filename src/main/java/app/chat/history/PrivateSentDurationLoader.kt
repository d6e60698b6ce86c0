/*
 * Measures a sent audio clip's length off the main thread and stores it on both the caller's
 * LongRef and the history item. It then shows that length on the row's chronometer, unless the
 * item is flagged as playing.
 */
package app.chat.history

import android.os.SystemClock
import app.util5.AppUtils
import app.util5.ChatUtils
import app.util5.MediaHelperHolder
import com.py.hichat.websocket.response.HistoryItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadPrivateSentDuration(duration: Ref.LongRef, historyitem: HistoryItem, holder: HistoryItemViewHolder) {
    val durationMs: Long = withContext(Dispatchers.IO) {
        MediaHelperHolder.helper.getVideoDuration(
            ChatUtils.normalizeUrl(
                AppUtils.decrypt(historyitem.chat.text)
            )
        )
    }

    // The LongRef lets the caller read the measured length after this returns.
    duration.element = durationMs
    // Storing it on the item keeps the length with the message for later binds.
    historyitem.chat.audioDuration = duration.element
    // For example, durationMs = 65000 makes the chronometer read 01:05.
    if (historyitem.isPlayingAudio == true) return
    holder.meterTime.base = SystemClock.elapsedRealtime() - durationMs
}
