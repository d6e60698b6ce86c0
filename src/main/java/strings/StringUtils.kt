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

    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()

    @JvmStatic
    fun isBlank(s: CharSequence?): Boolean = s.isNullOrBlank()

    /** s with every occurrence of old replaced by new; null reads as "". */
    @JvmStatic
    fun replace(s: String?, old: String, new: String): String = s.orEmpty().replace(old, new)

    @JvmStatic
    fun split(s: String, vararg delimiters: String): List<String> = s.split(*delimiters)

    @JvmStatic
    @JvmName("splitAll")
    fun split(s: String, delimiters: Array<String>): List<String> = s.split(*delimiters)

    @JvmStatic
    fun contains(s: String, part: String, ignoreCase: Boolean): Boolean = s.contains(part, ignoreCase)

    @JvmStatic
    fun startsWith(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun endsWith(s: String, suffix: String): Boolean = s.endsWith(suffix)

    /** s left-padded with '0' to length characters ("5" of 3 gives "005"). */
    @JvmStatic
    fun padStart(length: Int, s: String): String = s.padStart(length, '0')

    /**
     * The tag name in a message word holding "@": the text after the first "@", less trailing
     * punctuation. For example, "@ann," gives "ann".
     */
    @JvmStatic
    fun getTagName(word: String): String = word.substringAfter('@').trimEnd { !it.isLetterOrDigit() && it != '_' }

    /** The tag name of a word that starts with "@" (see getTagName). */
    @JvmStatic
    fun cleanWord(word: String): String = getTagName(word)
}
