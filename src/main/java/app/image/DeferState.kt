/*
 * Wraps one boolean flag in a value object with shared OFF and ON instances; equality, hash and
 * text depend only on that flag.
 */
package app.image

class DeferState(val defer: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        return if (other !is DeferState) {
            false
        } else defer == other.defer
    }

    override fun hashCode(): Int {
        // The -1 term is the same for every instance, so only defer changes the result.
        return ((-1).hashCode() + 31) * 31 + defer.hashCode()
    }

    override fun toString(): String {
        return String.format("%d defer:%b", -1, defer)
    }

    companion object {
        val OFF = DeferState(false)
        val ON = DeferState(true)
    }
}
