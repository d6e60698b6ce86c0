/*
 * Computes a value on first read with double-checked locking: the volatile field serves later
 * reads without locking, and only a miss takes the lock and runs the initializer.
 */
package app.util.pair

import java.io.Serializable

/** Lazy value whose [initializer] runs at most once, under a lock on this instance. */
class SynchronizedLazy(initializer: () -> Any?):kotlin.Lazy<Any?>, Serializable {
    /**
     * Cleared after a successful run; if the initializer throws, it stays set and the next read
     * retries.
     */
    private var initializer: (() -> Any?)? = initializer
    @Volatile private var cached: Any? = UninitializedValue

    private val lock = this

    override val value: Any?
        get() {
            val current = cached
            if (current !== UninitializedValue) {
                return current
            }

            // Rechecked under the lock, since another thread may have stored a value while this
            // one waited.
            return synchronized(lock) {
                val currentUnderLock = cached
                if (currentUnderLock !== UninitializedValue) {
                    currentUnderLock
                } else {
                    val typedValue = initializer!!.invoke()
                    cached = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = cached !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
