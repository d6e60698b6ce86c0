package app.ui

/**
 * Helpers over the app's numbered constant sets.
 */
object StringFormat {

    /**
     * The numbers 1..[count] of a constant set with [count] members, in order; e.g. values(5)
     * sizes EnumMappingTable's table for the five socket states.
     */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    /** The chat id of one kind: [prefix] ("g" group, "u" user) followed by [id], e.g. "g" and "12" give "g12". */
    @JvmStatic
    fun format(prefix: String, id: String): String = prefix + id
}
