/*
 * Returns a pinned message's media duration. The chat text is decrypted, normalized as a URL and
 * then passed to the shared media helper.
 */
package app.chat.history

import app.util5.ChatUtils
import app.util5.AppUtils
import app.util5.MediaHelperHolder

import com.py.hichat.models.ModelPinHistory

class PinnedAudioDurationFetch(
    val history: ModelPinHistory
) {
    suspend fun fetchDuration(): Any {
        return MediaHelperHolder.helper.getVideoDuration(ChatUtils.normalizeUrl(AppUtils.decrypt(history.chat.text)))
    }
}
