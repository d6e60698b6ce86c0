package app.forward

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands every value to [block]. [kind] tells the screens that build one
 * apart and plays no part in delivery.
 */
class LiveDataObserver(val kind: Int, val block: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
