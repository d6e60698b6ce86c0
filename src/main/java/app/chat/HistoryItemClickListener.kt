/*
 * Acts on a dialog button for one history item, choosing by the action code given at construction
 * and ignoring which button was pressed: 0 deletes the item, 1 resends its decrypted text to the
 * current chat, and any other code runs the page's dismiss task.
 */
package app.chat

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.util5.AppUtils
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.launch

class HistoryItemClickListener(
    private val chatPage: ActivityChatPage,
    private val item: HistoryItem,
    private val action: Int
) :
    DialogInterface.OnClickListener {

    override fun onClick(dlg: DialogInterface, which: Int) {
        val item = item
        val chatPage = chatPage

        when (action) {
            // Both coroutine branches run in the page's lifecycleScope, so they are cancelled when
            // the activity is destroyed.
            0 -> chatPage.lifecycleScope.launch {
                ChatHistoryDeleteTask(
                    chatPage,
                    dlg,
                    item
                )()
            }

            1 -> {
                chatPage.sendMessage(
                    item.historyId,
                    chatPage.chatId,
                    AppUtils.decrypt(item.chat.text),
                    true
                )
                dlg.dismiss()
            }

            else -> chatPage.lifecycleScope.launch {
                chatPage.runChatHistoryDismissTask(dlg, item)
            }
        }

    }
}
