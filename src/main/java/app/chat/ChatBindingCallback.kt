/*
 * Applies one kind of update to a RecentChatFragment, chosen by caseId, whenever it is invoked
 * with an untyped argument. Cases 0 and 1 show or hide the title and the profile avatar. Cases 2
 * to 4 pass a chat list to updateItemView. Any other case reloads history after a success flag.
 * Each case casts the argument to the type it expects, so a value of the wrong type throws
 * ClassCastException.
 */
package app.chat

import android.view.View
import com.py.hichat.websocket.response.RecentChatItem

class ChatBindingCallback(
    private val fragment: RecentChatFragment,
    private val caseId: Int,
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (caseId) {
            0 -> {
                // This is a non-null cast, so a null argument throws here. The title is only
                // touched while the fragment is attached.
                val visible = argument as Boolean
                if (fragment.isAdded) {
                    fragment.mBinding.titleText.visibility =
                        if (visible) View.VISIBLE else View.GONE
                }
            }

            // The avatar gets its click handler only when it is shown. Hiding it leaves any
            // earlier listener in place.
            1 -> {
                val isAM = argument as Boolean
                if (isAM) {
                    fragment.mBinding.profileAvatar.visibility = View.VISIBLE
                    fragment.mBinding.profileAvatar.setOnClickListener(
                        MainNavClickListener(fragment, 4)
                    )
                } else {
                    fragment.mBinding.profileAvatar.visibility = View.GONE
                }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val args = argument as ArrayList<RecentChatItem>
                // Cases 2, 3 and 4 differ only in the index passed to updateItemView, which is
                // always caseId minus 2.
                RecentChatFragment.updateItemView(fragment, args, 0)
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val args = argument as ArrayList<RecentChatItem>
                RecentChatFragment.updateItemView(fragment, args, 1)
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val args = argument as ArrayList<RecentChatItem>
                RecentChatFragment.updateItemView(fragment, args, 2)
            }

            else -> {
                // This cast allows null, and null counts as failure. History reloads only when the
                // fragment is attached and the value is exactly true.
                val success = argument as Boolean?
                if (fragment.isAdded && success == true) {
                    fragment.loadHistory()
                }
            }
        }
    }
}
