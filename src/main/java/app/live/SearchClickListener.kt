/*
 * Handles the search dialog's buttons by id: id 0 runs a new search, and any other id closes the
 * dialog.
 */
package app.live

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class SearchClickListener(
    private val searchFragment: SearchGameDialogFragment,
    private val id: Int,
    ) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (id) {

            0 -> {

                val imm =
                    searchFragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                val rootView = searchFragment.view
                if (rootView != null) {
                    // The keyboard is hidden only when the fragment's view exists, since its
                    // window token is needed.
                    imm.hideSoftInputFromWindow(rootView.windowToken, 0)
                }

                // Resetting paging state before the load makes the reply count as page 1, so old
                // results are replaced rather than appended.
                searchFragment.hasMore = true
                searchFragment.pageNum = 1
                searchFragment.schedules = null
                searchFragment.results.clear()
                searchFragment.searchAdapter.notifyDataSetChanged()

                searchFragment.loadGames(searchFragment.binding.queryEdit.text.toString().trim())
            }

            else -> {
                searchFragment.dismiss()
            }
        }
    }
}
