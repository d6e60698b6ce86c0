package app.forward

import androidx.lifecycle.Observer

/**
 * Hands each LiveData value to a screen's callback; id tells which screen's callbacks it serves.
 */
class LiveDataObserver(val id: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
