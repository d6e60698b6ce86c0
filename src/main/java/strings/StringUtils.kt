package strings

import com.py.hichat.models.LoginInfoData

/**
 * Text helpers of the chat lists.
 */
object StringUtils {

    /**
     * The name shown for the sender of a message: you when it was sent from this account
     * (fromChatId "u<memberId>"), otherwise fallback.
     */
    @JvmStatic
    fun resolveSenderName(fromChatId: String?, you: String, fallback: String): String =
        if (fromChatId != null && fromChatId.removePrefix("u").replace(".0", "") == LoginInfoData.memberId) you else fallback
}
