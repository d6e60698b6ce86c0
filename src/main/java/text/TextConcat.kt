package text

/** Joins two strings, as RequestRecentChat builds a chat id ("u" before the member id). */
object TextConcat {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
