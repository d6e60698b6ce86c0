/*
 * Routes a click to one of six behaviours chosen by the integer type, and casts holder, adapter
 * and callback to different classes in each case. Types 0 and 2 turn a chat message into a reply
 * draft. They write the draft flag, chat type, position, sender flag and the message as Gson JSON
 * into the page's mMMKV, then dismiss the menu dialog. Type 1 marks the clicked tab view and tells
 * the fragment to select that tab. Higher types toggle or collapse a history row when its adapter
 * is in select mode, and otherwise open the link item at position.
 */
package app.chat.tasks

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import app.call.BaseActivity
import com.google.gson.Gson
import app.chat.history.ChatHistoryViewHolder
import app.chat.history.ChatHistoryAdapter
import app.chat.history.HistoryItemViewHolder
import app.chat.history.GroupReceivedViewHolder
import app.chat.history.HistoryChatAdapter
import app.chat.history.MessageViewHolder
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.ModelLinkMsgItem
import com.py.hichat.websocket.response.Chat
import app.util5.AppUtils

/**
 * holder, adapter and callback are typed Any, and each branch casts them to the classes it
 * expects. A dispatcher built with the wrong objects for its type throws ClassCastException on the
 * first click.
 */
class ClickDispatcher(
    val position: Int,
    val type: Int,
    val holder: Any,
    val adapter: Any,
    val callback: Any
) : View.OnClickListener {

    /**
     * Maps the activity, chat and dialog onto holder, adapter and callback in that order, which is
     * the layout branches 0 and 2 cast back from. The activity's class must still match the branch
     * that the type picks.
     */
    constructor(listAdapter: BaseActivity, chat: Chat, position: Int, dialog: AlertDialog, type: Int) :
        this(position, type, listAdapter, chat, dialog)

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val gActivity = holder as ActivityGroupChatPage
                val gChat = adapter as Chat
                val menuGroup = callback as AlertDialog
                // Runs the close button's own click handler first, then fills the input with the
                // decrypted message and shows the reply preview.
                gActivity.binding.closeButton!!.performClick()
                gActivity.binding.etChatMsg.setText(AppUtils.decrypt(gChat.text))
                // The cursor moves to the end only when the decrypted text is shorter than 500
                // characters; longer text keeps whatever selection setText left.
                if (AppUtils.decrypt(gChat.text).length < 500) {
                    gActivity.binding.etChatMsg.setSelection(AppUtils.decrypt(gChat.text).length)
                }
                gActivity.showDraftReply(gChat)
                // Group drafts use keys ending in "_g" plus the group id, and one-to-one drafts
                // use "_u".
                gActivity.mMMKV.putInt("draft_action_g" + gActivity.groupId, 1)
                gActivity.mMMKV.putInt("draft_action_chat_type_g" + gActivity.groupId, 0)
                gActivity.mMMKV.putInt("draft_action_position_g" + gActivity.groupId, position)
                gActivity.mMMKV.putBoolean("draft_action_is_sender_g" + gActivity.groupId, true)
                // The whole Chat is stored as Gson JSON beside its position, and the dialog is
                // dismissed only after all five keys are written.
                gActivity.mMMKV.putString("draft_action_chat_g" + gActivity.groupId, Gson().toJson(gChat))
                menuGroup.dismiss()
            }
            1 -> {
                val gContainer = holder as List<*>
                val gParent = adapter as LinearLayout
                val gFragment = callback as TradeTabsFragment
                // Walks only as many children as the list has entries. The child that is the
                // clicked view becomes selected and every other walked child is deselected, so
                // with three tabs and a click on the second the states end false, true, false.
                for (i in gContainer.indices) {
                    val child = gParent.getChildAt(i)
                    child.isSelected = (child == v)
                }
                // The false is passed through unchanged; its meaning lies in selectTab.
                gFragment.selectTab(position, false)
            }
            2 -> {
                val localHolder = holder as ActivityChatPage
                val localChat = adapter as Chat
                val localDialog = callback as AlertDialog
                localHolder.enterReplyMode(localChat)
                // Writes the same five keys as the group branch, but with the _u suffix and
                // chatId. Unlike type 0, the input text is not set here, and enterReplyMode is the
                // only call before the writes.
                localHolder.mMMKV.putInt("draft_action_u" + localHolder.chatId, 1)
                localHolder.mMMKV.putInt("draft_action_chat_type_u" + localHolder.chatId, 0)
                localHolder.mMMKV.putInt("draft_action_position_u" + localHolder.chatId, position)
                localHolder.mMMKV.putBoolean("draft_action_is_sender_u" + localHolder.chatId, true)
                localHolder.mMMKV.putString("draft_action_chat_u" + localHolder.chatId, Gson().toJson(localChat))
                localDialog.dismiss()
            }
            3 -> {
                val historyAdapter = holder as ChatHistoryAdapter
                val rowHolder = adapter as ChatHistoryViewHolder
                val links = callback as ArrayList<*>
                // In select mode the click only toggles the row and position is not used.
                // Otherwise position indexes links, and the element must be a ModelLinkMsgItem or
                // the cast throws.
                if (historyAdapter.selectMode) {
                    rowHolder.toggleSelection()
                } else {
                    val link = links[position] as ModelLinkMsgItem
                    historyAdapter.activity.openGroupJoin(link)
                }
            }
            // Same flow as type 3, differing only in the row holder class.
            4 -> {
                val historyAdapter = holder as ChatHistoryAdapter
                val rowHolder = adapter as HistoryItemViewHolder
                val links = callback as ArrayList<*>
                if (historyAdapter.selectMode) {
                    rowHolder.toggleSelection()
                } else {
                    val link = links[position] as ModelLinkMsgItem
                    historyAdapter.activity.openGroupJoin(link)
                }
            }
            // Types 5 and up use HistoryChatAdapter, calling collapse in select mode and
            // openGroupLink otherwise.
            5 -> {
                val historyAdapter = holder as HistoryChatAdapter
                val rowHolder = adapter as GroupReceivedViewHolder
                val links = callback as ArrayList<*>
                if (historyAdapter.selectMode) {
                    rowHolder.collapse()
                } else {
                    val link = links[position] as ModelLinkMsgItem
                    historyAdapter.activity.openGroupLink(link)
                }
            }
            else -> {
                // Every type other than 0 to 5, negative ones included, lands here; it differs
                // from type 5 only in expecting a MessageViewHolder.
                val historyAdapter = holder as HistoryChatAdapter
                val rowHolder = adapter as MessageViewHolder
                val links = callback as ArrayList<*>
                if (historyAdapter.selectMode) {
                    rowHolder.collapse()
                } else {
                    val link = links[position] as ModelLinkMsgItem
                    historyAdapter.activity.openGroupLink(link)
                }
            }
        }
    }
}
