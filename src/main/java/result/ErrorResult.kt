/*
 * A Result wrapping a Throwable; equality and hash use only the throwable, and toString prints it
 * as Error(throwable=...).
 */
package result

class ErrorResult(val throwable: Throwable) : Result() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false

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
