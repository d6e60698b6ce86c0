/*
 * Fragment base that restores state through StateBridge in onCreate, saves it there in
 * onSaveInstanceState, and clears the Bundle both times. It runs initViews once the view exists.
 * onDestroy does not call the parent; it sets superCalled instead. When the shared store is
 * enabled, onDestroy also drops this fragment's saved entry and queues a CleanupTask for its key.
 */
package app.lambdas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import bindings.ScreenBinding
import fragment.ChatFragment
import screens.ExtendedFragment
import state.StateBridge
import tasks.CleanupTask

abstract class BindingFragment<VB : ScreenBinding?> : ChatFragment() {

    /**
     * True only when this fragment is also an ExtendedFragment; subclasses may override it.
     */
    open fun isExtendedFragment(): Boolean {
        return this is ExtendedFragment
    }

    abstract fun createBinding(inflater: LayoutInflater?): ScreenBinding

    // initialize the views
    open fun initViews() {
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateBridge.restoreState(savedInstanceState, this)
        savedInstanceState?.clear()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        StateBridge.saveState(outState, this)
        outState.clear()
    }

    override fun onDestroy() {
        superCalled = true
        StateBridge.checkInitialized()
        val store = StateBridge.store
        // drop the state saved for this fragment
        if (store.enabled) {
            val key = store.keysByOwner.remove(this) as String?
            if (key != null) {
                store.entries.remove(key)
                store.executor.execute(CleanupTask(store, key, 15, false))
            }
        }
    }

    final override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        // call initViews() after the fragment's view has been created
        initViews()
    }
}
