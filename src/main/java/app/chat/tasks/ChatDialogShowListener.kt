/*
 * Colors a chat-message dialog's buttons once it is shown, because AlertDialog creates its buttons
 * only during show. The type decides which activity the base is cast to: 0 expects an
 * ActivityGroupChatPage and any other value expects an ActivityChatPage. A mismatched activity
 * throws ClassCastException. Both branches apply the same scheme. The negative button is always
 * black. The message's isSendImage flag chooses between a light blue positive button and a gray
 * positive button with a light blue neutral button.
 */
package app.chat.tasks

import android.app.AlertDialog
import android.content.DialogInterface
import app.call.BaseActivity
import com.py.hichat.R
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem

class ChatDialogShowListener(
    val dialog: AlertDialog,
    val activityBase: BaseActivity,
    val historyItem: HistoryItem,
    val type: Int
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        when (type) {
            0 -> {
                val activity = activityBase as ActivityGroupChatPage
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(activity.getColor(R.color.black))
                // For an image message only the positive and negative buttons are recolored, so
                // the neutral button keeps its default color.
                if (historyItem.isSendImage) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(activity.getColor(R.color.text_light_blue))
                } else {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(activity.getColor(R.color.text_gray))
                    dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                        .setTextColor(activity.getColor(R.color.text_light_blue))
                }
            }

            else -> {
                val activity = activityBase as ActivityChatPage
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(activity.getColor(R.color.black))
                if (historyItem.isSendImage) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(activity.getColor(R.color.text_light_blue))
                } else {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(activity.getColor(R.color.text_gray))
                    dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                        .setTextColor(activity.getColor(R.color.text_light_blue))
                }
            }
        }
    }
}
