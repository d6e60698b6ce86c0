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

    /** A chat id: [prefix] ("u" user, "g" group) before [id], e.g. format("g", "42") is "g42". */
    @JvmStatic
    fun format(prefix: String, id: String): String = prefix + id

    /**
     * The 0-based position of member [value] (1..count) of a numbered set, e.g. a DialogBuilder
     * iconType of 4 (the loading dialog of showLoading) is style 3 of CustomDialogFragment.
     */
    @JvmStatic
    fun iconStyle(value: Int): Int = value - 1
}
