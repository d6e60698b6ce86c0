/*
 * Measures the clip length of a pinned sent audio message on the IO dispatcher, then stores it in
 * the shared Ref, in the message's chat and as the row timer's base.
 */
package app.chat.history

import android.os.SystemClock
import app.util5.AppUtils
import app.util5.ChatUtils
import app.util5.MediaHelperHolder
import com.py.hichat.models.ModelPinHistory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun audioDurationUpdater(
    duration: Ref.LongRef,
    pinHistory: ModelPinHistory,
    holder: PrivatePinnedSentViewHolder
) {
    duration.element = withContext(Dispatchers.IO) {
        MediaHelperHolder.helper.getVideoDuration(ChatUtils.normalizeUrl(AppUtils.decrypt(pinHistory.chat.text)))
    }
    pinHistory.chat.audioDuration = duration.element
    // Moving base back by the length makes the timer show that length.
    holder.audioTimer.base = SystemClock.elapsedRealtime() - duration.element
}
