package app.main

import android.view.View
import com.py.hichat.MainActivity
import com.py.hichat.websocket.response.RecentChatItem

/**
 * MainActivity's LiveData callbacks. Kind 0 gets the recent chats and shows how many are unread
 * on the chat tab's badge, kind 1 gets whether feedback has an unread answer (badge on the Me
 * tab), kind 2 gets the live streams (badge on the live tab while any is on).
 */
class MainObserverCallback(private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binding ?: return
        when (kind) {
            0 -> {
                val unread = (value as? List<*>)?.count { it is RecentChatItem && (it.unreadCount > 0 || it.unread) } ?: 0
                binding.tabBadge1.text = if (unread > 99) "99+" else unread.toString()
                binding.tabBadge1.visibility = if (unread > 0) View.VISIBLE else View.GONE
            }

            1 -> binding.tabBadge3.visibility = if (value == true) View.VISIBLE else View.GONE

            else -> binding.tabBadge2.visibility = if ((value as? List<*>).isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
