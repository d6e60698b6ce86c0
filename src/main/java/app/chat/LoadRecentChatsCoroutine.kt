/*
 * Reloads recent chats: loadRecentChats runs on Dispatchers.IO, then, back on the caller's
 * context, its result replaces the four local lists, goes to the view model, and MainActivity
 * rereads messages and restores its draft. loadRecentChats sets the shared BooleanRef when this
 * call must release the lock, and the finally block does so.
 */
package app.chat

import com.py.hichat.MainActivity
import com.py.hichat.models.ProcessedChatData
import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecentChatFragment.loadRecentChatsCoroutine() {

    // tells whether the lock has to be released here
    val isLocked = Ref.BooleanRef()
    try {
        val allChatsData = withContext(Dispatchers.IO) { loadRecentChats(isLocked) }
        allChats.clear()
        allChats.addAll(allChatsData.list)
        contactChats.clear()
        contactChats.addAll(allChatsData.contactChatList)
        groupChats.clear()
        groupChats.addAll(allChatsData.groupChatList)
        unreadChats.clear()
        // The stranger chats fill unreadChats.
        unreadChats.addAll(allChatsData.strangerChatList)


        viewModel.setAllChatList(allChatsData.list)
        viewModel.setContactChatList(allChatsData.contactChatList)
        viewModel.setGroupChatList(allChatsData.groupChatList)
        viewModel.setStrangerChatList(allChatsData.strangerChatList)
        viewModel.setReloadList(false)

        (listener as MainActivity?)?.readMessagesFromDb()
        mBinding.searchEdit.setText((listener as MainActivity?)?.draftText)

        // The flag works once: the pager moves to page 1 and the flag is cleared.
        if (RecentChatFragment.isRecentChatVisible) {
            mBinding.viewPager.setCurrentItem(1)
            RecentChatFragment.isRecentChatVisible = false
        }

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("RecentChatFragment", "Loading recent chats failed", e)
    } finally {
        // Errors thrown by unlock are swallowed.
        try {
            if (isLocked.element) {
                lock.unlock()
            }
        }catch (e : Exception){
        }
    }
}
