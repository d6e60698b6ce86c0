/*
 * Handles clicks in a league list screen's search header, and the action code fixed for each
 * listener picks the effect. Action 0 opens a search dialog with the typed text, 1 toggles the
 * header and 2 hides it. Any other value resets the type and date filters to "0", reselects the
 * caption tab, reloads the leagues and hides the header.
 */
package app.chat.tasks

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

class SearchBarClickListener(
    private val fragment: LeagueListFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The keyboard is hidden through the window token of the fragment's root view. If
                // that view is null, this step is skipped.
                val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                fragment.view?.let { focused -> imm.hideSoftInputFromWindow(focused.windowToken, 0) }
                // The trimmed text is passed even when it is empty, and the field is cleared only
                // after the dialog is shown.
                fragment.mBinding.inputField.text.toString().trim().let { s ->
                    val dlg = SearchGameFragment().apply {
                        arguments = Bundle().apply { putString("ARG_SEARCH_KEY", s) }
                    }
                    dlg.show(fragment.parentFragmentManager, "")
                    fragment.mBinding.inputField.setText("")
                }
            }

            1 -> {
                val inputMethodManager = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                fragment.view?.let { focused -> inputMethodManager.hideSoftInputFromWindow(focused.windowToken, 0) }
                // This toggles the header between visible and gone.
                fragment.mBinding.headerLayout.visibility = if (fragment.mBinding.headerLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }

            2 -> fragment.mBinding.headerLayout.visibility = View.GONE

            else -> {
                fragment.selectedType = "0"
                fragment.selectedDate = "0"
                LeagueListFragment.deselectAll(fragment.leagueViews)
                fragment.mBinding.captionText.isSelected = true
                fragment.selectTab("0")
                fragment.loadLeagues()
                fragment.mBinding.headerLayout.visibility = View.GONE
            }
        }
    }
}
