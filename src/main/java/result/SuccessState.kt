/*
 * A data-class State carrying any value or null; its hand-written equals and hashCode compare only
 * data, with null hashing to 0.
 */
package result

data class SuccessState(val data: Any?) : State() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessState) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "Success(data=$data)"
    }
}
