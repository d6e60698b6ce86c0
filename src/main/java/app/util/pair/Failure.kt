/*
 * Wraps a Throwable as a serializable value whose equality, hash code and text all come from that
 * exception.
 */
package app.util.pair

import java.io.Serializable

class Failure(
    val exception: Throwable
):Serializable {

    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
