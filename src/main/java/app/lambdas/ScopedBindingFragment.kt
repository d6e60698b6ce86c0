/*
 * Adds a lazily created presenter and a binding to BindingFragment. onCreateView creates the
 * binding, sets hasMenu to match isExtendedFragment, calls onBindingCreated and returns the
 * binding's root view. onResume runs onFragmentResumed and then reads presenter, so
 * createPresenter runs by the first resume at the latest.
 */
package app.lambdas

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chatmessage.ChatMessageHelper
import bindings.ScreenBinding

abstract class ScopedBindingFragment<T : ClearableViewModel?, VB : ScreenBinding?> :
    BindingFragment<VB>() {

    abstract fun createPresenter(): ClearableViewModel
    open fun onBindingCreated() {}
    open fun onFragmentResumed() {}

    var binding: ScreenBinding? = null

    val presenter: T by ChatMessageHelper.createUnsafeLazy {
        createPresenter() as T
    }

    final override fun onResume() {
        superCalled = true
        onFragmentResumed()
        // make sure the presenter is created
        presenter
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater)
        val became2Pane = isExtendedFragment()
        // The activity menu is invalidated only when the flag really changes and the fragment is
        // added and not hidden.
        if (hasMenu != became2Pane) {
            hasMenu = became2Pane
            if (isAdded() && !isHidden()) {
                // the menu flag changed, refresh the activity menu
                host.activity.invalidateOptionsMenu()
            }
        }
        onBindingCreated()
        return binding!!.getRootView()
    }

    final override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
