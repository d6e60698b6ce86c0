/*
 * Handles a button in the action dialog for one recent chat, found at a fixed position in the
 * SearchableListAdapter's items. Every branch dismisses the dialog afterwards. Type 0 opens the
 * group or private chat. Type 1 launches SendResultToast with the chat's current pin state and id.
 * The other types launch showResponseToast with the group flag and the stripped id. Work is
 * launched in a new CoroutineScope on Dispatchers.Main.
 */
package app.chat.history

import android.app.AlertDialog
import android.view.View
import app.forward.SearchableListAdapter
import com.py.hichat.websocket.response.RecentChatItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentChatDialogListener(
    private val owner: RecentChatViewHolder,
    private val chatList: SearchableListAdapter,
    private val position: Int,
    private val dialog: AlertDialog,
    private val type: Int
) : View.OnClickListener {

    /**
     * This constructor always selects type 0, opening the chat.
     */
    constructor(chatList: SearchableListAdapter, position: Int, owner: RecentChatViewHolder, dialog: AlertDialog) :
        this(owner, chatList, position, dialog, 0)

    override fun onClick(v: View?) {
        val list = chatList.items
        when (type) {
            0 -> {
                // items must be an ArrayList of RecentChatItem. position is fixed when the
                // listener is built, so a list that changed before the click can yield another
                // chat or an index past the end.
                if ((list as ArrayList<RecentChatItem>)[position].isGroup) {
                    owner.openGroupChat(position)
                } else {
                    owner.openChat(position)
                }
                dialog.dismiss()
            }
            1 -> {
                val pinned = (list as ArrayList<RecentChatItem>)[position].isPin
                val toChatId = list[position].toChatId
                CoroutineScope(Dispatchers.Main).launch { SendResultToast(owner.adapter, pinned, toChatId)() }
                dialog.dismiss()
            }
            2 -> {
                val group = (list as ArrayList<RecentChatItem>)[position].isGroup
                // Strip the user/group prefix letters from the chat id
                val cleanId = list[position].toChatId.replace("u", "").replace("g", "")
                val setting = list[position].setting
                // setting!! throws when the chat has no setting. The flag passed on is true
                // exactly when prompt is false.
                val enabled = setting!!.prompt.not()
                CoroutineScope(Dispatchers.Main).launch { showResponseToast(owner.adapter, group, cleanId, enabled) }
                dialog.dismiss()
            }
            else -> {
                val group = (list as ArrayList<RecentChatItem>)[position].isGroup
                val cleanId = list[position].toChatId.replace("u", "").replace("g", "")
                // Types above 2 always pass false, whatever the chat's current prompt setting is.
                CoroutineScope(Dispatchers.Main).launch { showResponseToast(owner.adapter, group, cleanId, false) }
                dialog.dismiss()
            }
        }
    }
}
