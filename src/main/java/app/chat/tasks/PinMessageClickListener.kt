/*
 * Acts on a pinned message dialog option by kind: 1 copies the message text, while 0 and every
 * other kind edit the message by historyId; each option closes the dialog.
 */
package app.chat.tasks

import android.app.AlertDialog
import android.view.View
import com.py.hichat.chat.group.ActivityGroupPinMsg
import com.py.hichat.models.PinHistoryChat

class PinMessageClickListener(
    private val activity: ActivityGroupPinMsg,
    private val chat: PinHistoryChat,
    private val dialog: AlertDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.editPinMessage(chat.historyId)
                dialog.dismiss()
            }

            1 -> {
                activity.copyToClipboard(chat.text)
                dialog.dismiss()
            }

            else -> {
                activity.editPinMessage(chat.historyId)
                dialog.dismiss()
            }
        }

    }
}
