/*
 * Handles one untyped argument as a Function1, chosen by kind. Kind 0 takes a full ArrayList of
 * RecentChatItem, copies it into the fragment's items, hands that list to the adapter as its
 * original list and posts TaskRunner(11) on the UI thread. Any other kind takes a query string and
 * filters the adapter.
 */
package app.chat

import java.util.ArrayList
import app.ui.TaskRunner
import app.audio.ChatHelper
import com.py.hichat.websocket.response.RecentChatItem

// kind 0: a new recent chat list arrived; any other kind: the search text changed
class RecentChatListUpdater(val listFragment: ChatListFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {

        when (kind) {

            0 -> {
                // Any argument that is not an ArrayList throws ClassCastException here; element
                // types are not checked.
                val res = p1 as ArrayList<RecentChatItem>
                listFragment.apply {
                    // requireActivity throws when the fragment is not attached, so the whole
                    // update is skipped then.
                    if(isAdded) {
                        ChatHelper.logListSize("mGroupChatList", res)
                        items.clear()
                        items.addAll(res)
                        mRecentChatListRecyclerViewAdapter.setOriList(items)
                        requireActivity().runOnUiThread(TaskRunner(11, listFragment))
                    }
                }
            }
            else -> {

                val query = p1 as String?
                
                listFragment.apply {
                    // A null, empty or whitespace-only query such as "  " refills the adapter's
                    // items from its source list, removing any filter.
                    if (query.isNullOrEmpty() || query.isBlank()) {
                        (mRecentChatListRecyclerViewAdapter.items as ArrayList<RecentChatItem?>).clear()
                        (mRecentChatListRecyclerViewAdapter.items as ArrayList<RecentChatItem?>).addAll(mRecentChatListRecyclerViewAdapter.source as ArrayList<RecentChatItem?>)
                        mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
                    } else {
                        mRecentChatListRecyclerViewAdapter.search(query)
                    }
                }

            }
        }
    }


}
