/*
 * Describes one fixed version whose code is a constant, so every instance equals every other, all
 * share one hash, and compareTo always returns zero.
 */
package app.util.pair

class Version:Comparable<Version> {
    /** Version 2.0.0 packed as (major shl 16) + (minor shl 8) + patch. */
    val code: Int = 131072

    constructor()

    override fun equals(other: Any?): Boolean {
        return this === other || (other is Version
                && this.code == other.code)
    }

    override fun hashCode(): Int {
        return code
    }

    override fun compareTo(other: Version): Int {
        return code - other.code
    }

    override fun toString(): String {
        return "2.0.0"
    }

    companion object {
        /**
         * Shared instance; building more gives equal objects.
         */
        val DEFAULT = Version()
    }
}
