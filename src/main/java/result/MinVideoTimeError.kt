/*
 * An Action carrying a minimum video time string; equality and hash use only that string, and
 * toString labels it Error(minVideoTime=...).
 */
package result

data class MinVideoTimeError(val minVideoTime: String) : Action() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinVideoTimeError) return false

        if (minVideoTime != other.minVideoTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = minVideoTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "Error(minVideoTime=$minVideoTime)"
    }
}
