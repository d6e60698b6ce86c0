/*
 * LiveData that lets each set value reach one observer. setValue raises a shared pending flag, and
 * the first wrapping SingleEventObserver to run clears it, so later or re-attached observers skip
 * that value.
 */
package app.livedata

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Delivers each set value to the observer only once
class SingleLiveEvent<T> : LiveData<T>()
{
    internal val pending = AtomicBoolean(false)
    private val TAG = javaClass.simpleName

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>)
    {
        if(hasActiveObservers())
        {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner, SingleEventObserver(this, observer))
    }

    override fun setValue(value: T?)
    {
        // With no active observer, the flag stays raised until one becomes active and takes the
        // value.
        pending.set(true)
        super.setValue(value)
    }
}
