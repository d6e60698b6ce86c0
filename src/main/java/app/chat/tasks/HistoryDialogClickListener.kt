package app.chat.tasks

import android.content.DialogInterface
import android.view.KeyEvent
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import app.util5.AppUtils
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.launch
import selectedmedia.SelectedMediaViewModel

/**
 * Dialog click listener of the group chat history menu; [type] selects the action:
 * - 0: launches [ClearHistoryTask] for the item
 * - 1: resends the item's decrypted text with its mentions, then dismisses the dialog
 * - 2: launches [ClearHistoryCoroutine] for the item
 */
class HistoryDialogClickListener(private val callback: KeyEvent.Callback, private val data: Any?, private val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                val page = callback as ActivityGroupChatPage
                val item = data as HistoryItem
                // lifecycleScope cancels the launched task if the page is destroyed before it
                // finishes.
                page.lifecycleScope.launch { ClearHistoryTask(page, dialog, item) }
                return
            }
            1 -> {
                val page = callback as ActivityGroupChatPage
                val item = data as HistoryItem
                // The mention ids and the resent body both come from the decrypted text, and the
                // item's historyId is passed along with the resend.
                val convertMentionTags = page.parseMentionedIds(AppUtils.decrypt(item.chat.text))
                page.sendGroupMessage(item.historyId, page.groupId, AppUtils.decrypt(item.chat.text), true, convertMentionTags)
                dialog.dismiss()
                return
            }
            2 -> {
                val page = callback as ActivityGroupChatPage
                val item = data as HistoryItem
                page.lifecycleScope.launch { page.clearHistory(dialog, item) }
                return
            }
        }
    }
}
