/*
 * One click listener class serves two views of a search fragment, told apart by kind: kind 0 runs
 * a search on the edit field's text, and every other kind dismisses the owner.
 */
package app.chat.tasks

import android.view.View
import android.view.inputmethod.InputMethodManager

class SearchGameClickListener(private val owner: SearchGameFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The keyboard is hidden only when owner.view is non-null. The search runs either
                // way.
                val systemService = owner.requireContext().getSystemService("input_method")
                val inputMethodManager = systemService as InputMethodManager
                val rootView = owner.view
                if (rootView != null) {
                    val windowToken = rootView.windowToken
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                }
                // Because of trim, leading and trailing spaces never reach search, and an entry of
                // only spaces searches an empty string.
                owner.search(owner.mBinding.editText.text.toString().trim())
            }
            else -> {
                owner.dismiss()
            }
        }
    }
}
