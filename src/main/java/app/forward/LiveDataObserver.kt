package app.forward

import androidx.lifecycle.Observer

/**
 * Hands each LiveData value to a screen's callback; id tells which screen's callbacks it serves.
 */
class LiveDataObserver(val id: Int, private val callback: (Any?) -> Any?) : Observer<Any?> {
    /** A callback that serves one screen only (id 0). */
    constructor(callback: (Any?) -> Any?) : this(0, callback)

    override fun onChanged(value: Any?) {
        callback(value)
    }
}
