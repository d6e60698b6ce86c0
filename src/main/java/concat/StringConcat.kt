package concat

/** Joins two strings, as RequestRecentChat builds its token. */
object StringConcat {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
