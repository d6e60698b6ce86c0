/*
 * Sends the join request on the IO dispatcher and, if the join screen is still open, reacts to the
 * parsed response code.
 */
package app.chat.tasks

import androidx.core.os.bundleOf
import app.util2.AppUtils
import app.util5.DialogBuilder
import app.util5.MediaHelperHolder
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.group.ActivityGroupJoin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun joinGroupSuspend(activity: ActivityGroupJoin) {
    val response = withContext(Dispatchers.IO, GroupJoinPageRequest(activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> String)
    if (!activity.isFinishing) {
        activity.dismissLoading()
        // An empty response counts as a failure and only shows a toast.
        if (response.length > 0) {
            val bean = AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean
            // Code 200 opens the group chat page with the group id, the name taken from timeView
            // and the icon, then closes the join screen; 401 only closes it; any other code shows
            // a dialog titled with the response's strRes.
            if (bean.code == 200) {
                MediaHelperHolder.helper.startActivityWithExtras(activity, ActivityGroupChatPage::class.java, bundleOf("KEY_GROUP" to activity.groupId, "KEY_GROUP_NAME" to activity.mBinding.timeView.text.toString(), "KEY_GROUP_ICON" to activity.groupIcon))
                activity.finish()
            } else if (bean.code == 401) {
                activity.finish()
            } else {
                val dialog = DialogBuilder(activity)
                dialog.iconType = 1
                dialog.setTitle(bean.strRes)
                dialog.setPositiveButton(2131951778, GroupPageClickListener(8))
                dialog.show()
            }
        } else {
            activity.showToast(activity.getString(2131951902))
        }
    }
}
