/*
 * Rebuilds the assistant list. Recent chat rows load on the IO dispatcher, only promoter chats are
 * kept, and these are narrowed to names that contain the search text, ignoring case. The adapter
 * then redraws, and either the list or the empty footer is shown.
 */
package app.chat.tasks

import android.view.View
import chat.recent.RecentChatRow
import com.py.hichat.websocket.response.RecentChatItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshAssistantListCoroutine(fragment: AssistantListFragment) {
    val contacts = withContext(Dispatchers.IO, RecentChatLoader(fragment, null) as suspend CoroutineScope.() -> List<RecentChatRow>)
    // The old items are cleared only after loading returns, so the previous list stays on screen
    // while rows load.
    fragment.messages.clear()
    for (contact in contacts) {
        if (contact.mRecentChatItem.isPromoter) fragment.messages.add(contact.mRecentChatItem)
    }
    // The search box (SearchTextWatcher 5) keeps the assistants whose name holds its text.
    val search = fragment.binding.backCamera.text.toString().trim()
    // A blank search keeps every promoter, because any string contains the empty string.
    fragment.messages.retainAll { (it as RecentChatItem).name.contains(search, ignoreCase = true) }
    fragment.assistantChatListRecyclerViewAdapter.notifyDataSetChanged()
    if (fragment.messages.isNotEmpty()) {
        fragment.binding.listView.visibility = View.VISIBLE
        fragment.binding.footerLayout.visibility = View.GONE
    } else {
        fragment.binding.listView.visibility = View.GONE
        fragment.binding.footerLayout.visibility = View.VISIBLE
    }
}
