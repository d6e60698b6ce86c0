/*
 * Wraps an observer so it receives a value only when it wins the event's pending flag.
 */
package app.livedata

import androidx.lifecycle.Observer

internal class SingleEventObserver<T>(private val event: SingleLiveEvent<T>, private val observer: Observer<in T>) : Observer<T>
{
    override fun onChanged(value: T)
    {
        if(event.pending.compareAndSet(true, false))
            observer.onChanged(value)
    }
}
