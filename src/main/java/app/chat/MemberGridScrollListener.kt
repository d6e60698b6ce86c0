/*
 * Asks GroupMemberFragment for the next page once the grid's end is in view and no load is
 * running.
 */
package app.chat

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MemberGridScrollListener(
    val layoutManager: GridLayoutManager,
    val fragment: GroupMemberFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        val fragment = fragment
        if (!fragment.loadingMore) {
            // Example: 60 items, first visible at 51 and 9 children gives 60 ≥ 60, so it loads. An
            // empty grid reports -1, so this listener never loads the first page.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                if (firstVisibleItemPosition >= 0) {
                    fragment.loadingMore = true
                    fragment.loadNextPage()
                }
            }
        }
    }
}
