package app.chat.tasks

import android.view.View
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupPinMsg

/**
 * `action` picks the behaviour: 0 scrolls to the newest history entry, 1 goes back, 2 confirms unpinning all, and any other value clears the pin with an empty string.
 */
class GroupPinMsgClickListener(
    private val activity: ActivityGroupPinMsg,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.mBinding.listView.scrollToPosition(activity.pinHistories.size - 1)
                activity.mBinding.secondImageView.visibility = View.GONE
            }

            1 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            2 -> {
                // Nothing to unpin means no confirmation dialog.
                if (activity.pinHistories.isNotEmpty()) {
                    val builder = DialogBuilder(activity)
                    builder.iconType = 1
                    builder.setTitle(R.string.un_pin_all_message_in)
                    builder.setNegativeButton(R.string.cancel, null)
                    // Action 3 falls to the else branch, so confirming clears the pin.
                    builder.setPositiveButton(R.string.un_pin, GroupPinMsgClickListener(activity, 3))
                    builder.show()
                }
            }

            else -> {
                activity.editPinMessage("")
            }
        }
    }

}
