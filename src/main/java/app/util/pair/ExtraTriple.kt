package app.util.pair

import java.io.Serializable

class ExtraTriple<out A, out B, out C>(
        /** Returns the first element of this triple. */
        public val first: A,
        /** Returns the second element of this triple. */
        public val second: B,
        /** Returns the third element of this triple. */
        public val third: C
) : Serializable {
    /** Returns string representation of this triple including its [first], [second] and [third] values. */
    override fun toString(): String = "($first, $second, $third)"

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is ExtraTriple<*, *, *>
                && this.first == other.first
                && this.second == other.second
                && this.third == other.third
    }

    override fun hashCode(): Int {
        // Combined with factor 31; for example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026, and
        // null counts as 0.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        return result
    }
}
