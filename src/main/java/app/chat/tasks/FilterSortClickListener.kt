/*
 * Handles clicks for a history screen's controls, chosen by the type given at construction: 0
 * opens a filter dialog seeded with the fragment's current query, 1 opens a sort dialog seeded
 * with its current sort field, and any other value scrolls the list back to the top.
 */
package app.chat.tasks

import android.view.View
import androidx.core.os.bundleOf

class FilterSortClickListener(private val fragment: GroupHistoryFragment, private val type: Int) : View.OnClickListener {


        override fun onClick(view: View) {
            when (this.type) {
                0 -> {
                    val filterJson = fragment.baseQuery
                    val onApply = PathSelectCallback(fragment, 1)
                    val dialog = TraderFilterDialogFragment()
                    dialog.arguments = bundleOf("arg_filter_json" to filterJson)
                    // The result listener is keyed on "filter_submit" and bound to the fragment's
                    // lifecycle; a result without "filter_result" reaches the callback as an empty
                    // string.
                    fragment.childFragmentManager.setFragmentResultListener("filter_submit", fragment) { _, result -> onApply(result.getString("filter_result", "")) }
                    dialog.show(fragment.childFragmentManager, "")
                }
                1 -> {
                    val sortType = fragment.sortField
                    val listener = PathSelectCallback(fragment, 2)
                    val dialog = SortsDialogFragment()
                    dialog.arguments = bundleOf("arg_sorts_type" to sortType)
                    dialog.callback = listener
                    dialog.show(fragment.childFragmentManager, "")
                }
                else -> fragment.mBinding.recyclerView.smoothScrollToPosition(0)
            }

    }

}
