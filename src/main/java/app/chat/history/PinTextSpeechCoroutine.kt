package app.chat.history

import app.util5.ChatUtils
import util.MediaHelper
import app.util5.MediaHelperHolder

import com.py.hichat.models.ModelPinHistory

class PinTextSpeechCoroutine(
    val history: ModelPinHistory
) {
    /**
     * Chat text is decrypted and normalized into the URL whose duration is returned.
     */
    suspend fun fetchDuration(): Any {
        return MediaHelperHolder.helper.getVideoDuration(MediaHelper.normalizeUrl(ChatUtils.decrypt(history.chat.text)))
    }
}
