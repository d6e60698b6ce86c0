/*
 * Gives activities a screen binding: onCreate creates it, shows its root view, runs initViews and
 * only then restores saved state through StateBridge. After StateBridge writes into the saved
 * Bundle, the Bundle is cleared. When the shared store is enabled, onDestroy removes this
 * activity's saved entry, queues a CleanupTask for its key and then drops the binding.
 */
package app.lambdas

import android.os.Bundle
import android.view.LayoutInflater
import bindings.ScreenBinding
import compat.CompatActivity
import state.StateBridge
import tasks.CleanupTask

abstract class BindingActivity : CompatActivity() {

    abstract fun createBinding(inflater: LayoutInflater?): ScreenBinding?

    // initialize the views
    abstract fun initViews()

    var binding: ScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        // A null from createBinding fails here, so subclasses must return a binding.
        setContentView(binding!!.getRootView())
        initViews()
        StateBridge.restoreState(savedInstanceState, this)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateBridge.saveState(outState, this)
        outState.clear()
    }

    final override fun onDestroy() {
        super.onDestroy()
        StateBridge.checkInitialized()
        val store = StateBridge.store
        // drop the state saved for this activity
        if (store.enabled) {
            // Removing the owner mapping first means a repeated onDestroy finds no key and queues
            // no second cleanup.
            val key = store.keysByOwner.remove(this) as String?
            if (key != null) {
                store.entries.remove(key)
                store.executor.execute(CleanupTask(store, key, 15, false))
            }
        }
        binding = null
    }
}
