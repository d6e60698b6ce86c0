/*
 * Computes a value on first read, with no locking, from an initializer assigned through the public
 * field.
 */
package app.util.pair

import java.io.Serializable

/** Not thread safe!!! */
class UnsafeLazy : kotlin.Lazy<Any?>, Serializable {
    /**
     * Must be set before value is first read; otherwise the !! throws NullPointerException.
     */
    var initializer: (() -> Any?)? = null
    var cached: Any? = UninitializedValue

    override val value: Any?
        get() {
            if (cached === UninitializedValue) {
                cached = initializer!!.invoke()
                initializer = null
            }
            return cached
        }

    override fun isInitialized(): Boolean = cached !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
