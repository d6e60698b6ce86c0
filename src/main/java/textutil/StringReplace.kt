package textutil

/** Replaces every [target] in [text] with [replacement], as RequestRecentChat drops a member id's ".0". */
object StringReplace {
    @JvmStatic
    fun replace(text: String, target: String, replacement: String): String = text.replace(target, replacement)
}
