/*
 * A data-class State wrapping a Throwable whose hand-written equals, hashCode and toString replace
 * the generated ones, keying all three on the throwable alone.
 */
package result

data class ErrorState(val throwable: Throwable) : State() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false

        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = throwable.hashCode()
        return result
    }

    override fun toString(): String {
        return "Error(throwable=$throwable)"
    }
}
