package app.util2

/**
 * The XML attribute kinds that AppUtils.getAttributeType tells apart by name; a name without its
 * own constant is UNSUPPORTED.
 */
enum class ChatAdapter {
    UNSUPPORTED;

    companion object {
        @JvmStatic
        fun fromName(name: String?): ChatAdapter = entries.firstOrNull { it.name == name } ?: UNSUPPORTED
    }
}
