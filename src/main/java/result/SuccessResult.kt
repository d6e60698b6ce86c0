/*
 * A Result carrying any value or null; equality defers to the item's equals, and a null item
 * hashes to 0.
 */
package result

class SuccessResult(val item: Any?) : Result() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "Success(item=$item)"
    }
}
