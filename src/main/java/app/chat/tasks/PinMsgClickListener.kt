/*
 * Handles taps on the pinned-messages screen, with a separate listener instance for each action,
 * chosen by index.
 */
package app.chat.tasks

import android.view.View
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityPinMsg

/**
 * index picks the action: 0 scrolls to the last pinned message, 1 goes back, 2
 * asks to unpin all, anything else unpins.
 */
class PinMsgClickListener(private var activity: ActivityPinMsg, private val index: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // Index size - 1 is the last pinned message in the list.
                activity.mBinding.listView.scrollToPosition(activity.pinHistoryChats.size - 1)
                activity.mBinding.secondImageView.visibility = View.GONE
                return
            }
            1 -> {
                // Going through the dispatcher lets any registered back callbacks still run.
                activity.onBackPressedDispatcher.onBackPressed()
                return
            }
            2 -> {
                // When nothing is pinned, the tap does nothing.
                if (activity.pinHistoryChats.isNotEmpty()){
                    var dialogBuilder = DialogBuilder(activity)
                    dialogBuilder.iconType = 1
                    dialogBuilder.setTitle(R.string.unpin_all_msg)
                    dialogBuilder.setNegativeButton(R.string.no, null)
                    // Yes is wired to a new listener with index 3, so only confirming reaches the
                    // else branch below.
                    dialogBuilder.setPositiveButton(R.string.yes, PinMsgClickListener(activity, 3))
                    dialogBuilder.show()
                }
                return
            }
            else -> {
                // Reached from the confirmation dialog's Yes button.
                activity.removePinFromTop("")
                return
            }
        }
    }
}
