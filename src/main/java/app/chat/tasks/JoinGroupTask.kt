/*
 * Runs the join request for a group link on the IO dispatcher, then reads the JSON reply back in
 * the caller's context. Code 200 opens the group chat page with the group id, name and icon as
 * extras, 401 shows the reply's string resource as a toast, and any other code shows it in an OK
 * dialog.
 */
package app.chat.tasks

import androidx.core.os.bundleOf
import app.call.BaseActivity
import app.util5.ChatUtils
import app.util5.DialogBuilder
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

internal class JoinGroupTask(
    private val activity: BaseActivity,
    private val groupId: String,
    private val groupName: String,
    private val groupIcon: String,
    private val groupLink: String
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            (GroupJoinRequest(groupLink, null) as suspend CoroutineScope.() -> String).invoke(this)
        }
        // Stops if the activity began finishing while the request ran, so nothing is shown or
        // started for a closing screen.
        if (activity.isFinishing) return
        // An empty reply is reported as a system error without being parsed.
        if (result.length <= 0) {
            activity.showToast(activity.getString(R.string.err_system))
        } else {
            val rsp = AppUtils.parseJson(ResponseBean::class.java, result)
            if (rsp.code == 200) {
                ChatUtils.startActivityWithExtras(
                    activity,
                    ActivityGroupChatPage::class.java,
                    bundleOf(
                        "KEY_GROUP" to groupId,
                        "KEY_GROUP_NAME" to groupName,
                        "KEY_GROUP_ICON" to groupIcon
                    )
                )
            } else if (rsp.code == 401) {
                activity.showToast(activity.getString(rsp.strRes))
            } else {
                val bu = DialogBuilder(activity)
                bu.iconType = 1
                bu.setTitle(rsp.strRes)
                // Dismissal is handled by GroupPageClickListener kind 8.
                bu.setPositiveButton(R.string.button_ok, GroupPageClickListener(8))
                bu.show()
            }
        }
    }
}
