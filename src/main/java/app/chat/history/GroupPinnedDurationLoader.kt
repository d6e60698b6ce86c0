/*
 * Gets the media duration of a pinned group message from its decrypted, normalized text. It stores
 * that value in the shared LongRef and on the chat's audioDuration. It then sets the holder's
 * meterTime base to the current elapsedRealtime minus that value.
 */
package app.chat.history

import android.os.SystemClock
import app.util5.AppUtils

import app.util5.ChatUtils
import app.util5.MediaHelperHolder

import com.py.hichat.models.ModelPinHistory

import kotlin.jvm.internal.Ref

class GroupPinnedDurationLoader(
    val baseRef: Ref.LongRef,
    val history: ModelPinHistory,
    val holder: GroupPinnedReceivedViewHolder
) {
    suspend fun load() {
        baseRef.element = MediaHelperHolder.helper
            .getVideoDuration(ChatUtils.normalizeUrl(AppUtils.decrypt(history.chat.text)))
        history.chat.audioDuration = baseRef.element
        // Setting the base back by the duration makes the meter start out showing the full length.
        holder.meterTime.base = SystemClock.elapsedRealtime() - baseRef.element
    }
}
