/*
 * Acts on a tap on one option of a chat message's AlertDialog; one class serves every option, and
 * kind, fixed for each listener, chooses between pinning, unpinning, or passing the message on to
 * ChatHelper.hideHistoryDialog.
 */
package app.chat

import android.app.AlertDialog
import android.view.View
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.Chat
import app.audio.ChatHelper

class PinOptionClickListener (
    val chatPage: ActivityChatPage,
    val chat: Chat,
    val dialog: AlertDialog,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Kinds 0 and 1 dismiss the dialog here after acting. Kinds 2 and 3 both pass true to
        // hideHistoryDialog, and any other kind passes false.
        when (kind) {
            0 -> {
                // Pin and unpin both pick the message by chat.historyId.
                chatPage.pinMessage(chat.historyId)
                dialog.dismiss()
            }

            1 -> {
                chatPage.unpinMessage(chat.historyId)
                dialog.dismiss()
            }

            2 -> {
                // The escaped dollar sign makes the second argument the literal text "$dialog",
                // not the dialog's toString.
                ChatHelper.hideHistoryDialog(dialog, "\$dialog", chat, chatPage, true)
            }

            3 -> {
                ChatHelper.hideHistoryDialog(dialog, "\$dialog", chat, chatPage, true)
            }

            else -> {
                ChatHelper.hideHistoryDialog(dialog, "\$dialog", chat, chatPage, false)
            }
        }
    }
}
