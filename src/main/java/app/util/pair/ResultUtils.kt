/*
 * Holds either a Failure or a plain success value in one untyped field; equality, hash and text
 * depend only on that field, and the text prefix tells the two cases apart.
 */
package app.util.pair

import java.io.Serializable

class ResultUtils<out T>(val value: Any?) :Serializable{
    companion object {
        /**
         * Returns the encapsulated [Throwable] exception if [value] is a [Failure], or `null` otherwise.
         */
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? =
                when (value) {
                    is Failure -> value.exception
                    else -> null
                }
    }

    /**
     * The type argument plays no part, so holders of equal values compare equal whatever T was.
     */
    override fun equals(other: Any?): Boolean = other is ResultUtils<*> && value == other.value
    override fun hashCode(): Int = value?.hashCode() ?: 0
    override fun toString(): String = when (value) {
        is Failure -> value.toString() // "Failure($exception)"
        else -> "Success($value)"
    }
}
