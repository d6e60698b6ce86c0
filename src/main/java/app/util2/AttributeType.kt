package app.util2

/**
 * The XML attribute kinds that AppUtils.getAttributeType tells apart by name; a name without its
 * own constant is UNSUPPORTED.
 */
enum class AttributeType {
    UNSUPPORTED;

    companion object {
        @JvmStatic
        fun fromName(name: String?): AttributeType = entries.firstOrNull { it.name == name } ?: UNSUPPORTED
    }
}
