/*
 * Reacts to values handed to an observer callback of the fragment, with the type fixed at
 * construction choosing the branch. One branch refills the fragment's feedback list and switches
 * between the list and the title view. The other starts a load through the fragment's view model
 * and then puts its messages flag back to false.
 */
package feedback

import com.py.hichat.models.ItemFeedback
import android.view.View

/** Observer callback of [FeedbackFragment]: type 0 shows a new feedback list, any other type reloads the feedback when the emitted flag is true. */
class FeedbackFragmentCallback(
    val fragment: FeedbackFragment,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                // Both casts are unchecked, so a value of another shape fails here or later while
                // the rows are read.
                val newItems = data as List<*>
                val feedbackItems = fragment.feedbackList
                // The fragment's list is cleared and refilled in place rather than replaced, and
                // notifyDataSetChanged then redraws every row.
                feedbackItems.clear()
                feedbackItems.addAll(newItems as List<ItemFeedback>)
                fragment.feedbackListRecyclerViewAdapter.notifyDataSetChanged()
                // An empty result shows the title view in place of the list.
                if (feedbackItems.isEmpty()) {
                    fragment.binding.titleView.setVisibility(View.VISIBLE)
                    fragment.binding.recyclerView.setVisibility(View.GONE)
                } else {
                    fragment.binding.titleView.setVisibility(View.GONE)
                    fragment.binding.recyclerView.setVisibility(View.VISIBLE)
                }
            }
            else -> {
                val shouldReload = data as Boolean
                if (shouldReload) {
                    fragment.vmFeedback.loadFeedback()
                    val messages = fragment.vmFeedback.messages
                    // The flag is reset after the load starts, and a false value reaching this
                    // branch does nothing.
                    messages.value = false
                }
            }
        }
    }
}
