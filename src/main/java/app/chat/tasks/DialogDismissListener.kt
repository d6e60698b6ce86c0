/*
 * Click listener that closes the dialog it was built with; every branch of the kind switch ends in
 * dismiss(), so a click always closes that dialog.
 */
package app.chat.tasks

import android.app.AlertDialog
import android.view.View
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.settings.del_acc.ActivityDelAccount

/**
 * The kind only picks between branches that all dismiss the same dialog, so values above 8 or
 * below 0 fall to the else branch and behave the same.
 */
class DialogDismissListener(val dialog: AlertDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { ActivityGroupChatPage.currentChatId; dialog.dismiss() }
            1 -> { ActivityGroupChatPage.currentChatId; dialog.dismiss() }
            2 -> dialog.dismiss()
            3 -> dialog.dismiss()
            4 -> dialog.dismiss()
            5 -> dialog.dismiss()
            6 -> dialog.dismiss()
            7 -> { ActivityChatPage.currentChatId; dialog.dismiss() }
            8 -> { ActivityChatPage.currentChatId; dialog.dismiss() }
            else -> { ActivityChatPage.currentChatId; dialog.dismiss() }
        }
    }
}
