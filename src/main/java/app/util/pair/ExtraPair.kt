package app.util.pair

import java.io.Serializable

class ExtraPair<out A, out B>(
        /** Returns the first element of this pair. */
        public val first: A,
        /** Returns the second element of this pair. */
        public val second: B
) : Serializable {
    /** Returns string representation of this pair including its [first] and [second] values. */
    override fun toString(): String = "($first, $second)"

    /**
     * Compared element by element with ==, so two null elements match.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is ExtraPair<*, *>
                && this.first == other.first
                && this.second == other.second
    }

    override fun hashCode(): Int {
        // A null element counts as 0, and order matters: hashes 1 and 2 give 33, while 2 and 1
        // give 64.
        return 31 * (first?.hashCode() ?: 0) + (second?.hashCode() ?: 0)
    }
}
