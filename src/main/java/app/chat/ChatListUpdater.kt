package app.chat

import app.audio.ChatHelper
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.py.hichat.websocket.response.RecentChatItem

/**
 * Kind 6: a new list for the all-chats tab arrived. The placeholder rows give way to the real
 * list, which is refilled in place and handed to the adapter as its unfiltered original.
 */
class ChatListUpdater(
    val kind: Int,
    val listFragment: RecentChatListFragment,
    val skeletonScreen: RecyclerViewSkeletonScreen
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val res = p1 as ArrayList<RecentChatItem>
        listFragment.apply {
            if (isAdded) {
                ChatHelper.logListSize("mAllChatList", res)
                skeletonScreen.hide()
                recentChats.clear()
                recentChats.addAll(res)
                mRecentChatListRecyclerViewAdapter.setOriList(recentChats)
                mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
            }
        }
    }
}
