package app.chat.history

import android.app.AlertDialog
import android.view.View
import app.forward.SearchableListAdapter
import com.py.hichat.websocket.response.RecentChatItem
import java.lang.ref.WeakReference

/**
 * The delete row of a recent chat's long-press menu: closes the menu and hands the row's
 * toChatId to the list's RecentChatDeleteCallback (the fragment that deletes the chat).
 */
class RecentChatDeleteListener(
    private val chatList: SearchableListAdapter,
    private val position: Int,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        val toChatId = (chatList.items as ArrayList<RecentChatItem>)[position].toChatId
        ((chatList.host as? WeakReference<*>)?.get() as? RecentChatDeleteCallback)?.onDeleteChat(toChatId)
    }
}
