package app.forward

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands every value to [block]. [kind] tells the screens that build one
 * apart and plays no part in delivery.
 */
class LiveDataObserver<T>(val kind: Int, val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
