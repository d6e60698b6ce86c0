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
}
