/*
 * An Action carrying a possibly null File; equality uses File.equals, and a null item hashes to 0,
 * so two null-item states are equal.
 */
package result

import java.io.File

data class StartFileState(val item: File?) : Action() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartFileState) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "Start(item=$item)"
    }
}
