package app.model2

/**
 * A named code with an optional extra value; equal by both, printed as its name.
 */
class StatusCode(@JvmField val name: String, @JvmField val extra: String?) {


    companion object {

        @JvmField
        val UNKNOWN = StatusCode("UNKNOWN", null)
    }

    /**
     * Equal only when both name and extra match, so UNKNOWN never equals an "UNKNOWN" code that
     * carries an extra.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is StatusCode)
            return false

        if (name != other.name)
            return false
        if (extra != other.extra)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Kept consistent with equals by using both fields; a null extra adds 0.
        var result = 31 * name.hashCode()
        result += (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return name
    }
}
