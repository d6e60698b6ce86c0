/*
 * Fetches stream statistics on the IO dispatcher. On code 200 it fills timeText with the total,
 * group and promoted member counts. The text is visible only to admins or managers. An empty
 * response or any other code leaves the view unchanged.
 */
package app.chat.tasks

import android.view.View
import app.util2.AppUtils
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.models.ModelGroupVideoStatistics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadVideoStatistics(view: ActivityGroupStream) {
    val response = withContext(Dispatchers.IO, StreamVideoStatsRequest(view, null) as suspend CoroutineScope.() -> String)
    if (view.isFinishing) return
    if (response.length > 0) {
        val group = AppUtils.parseJson(ModelGroupVideoStatistics::class.java, response)
        if (group.code == 200) {
            // Format string for the video statistics counts
            val text = view.getString(2131952841)
            // The first argument is the sum. For example, 10 group members and 3 promoted give 13,
            // 10 and 3.
            view.mBinding.timeText.text = text.format(group.data.groupMembers + group.data.promoteMembers, group.data.groupMembers, group.data.promoteMembers)
            view.mBinding.timeText.visibility = if (view.mMemberItem.isAdmin || view.mMemberItem.isManager) View.VISIBLE else View.GONE
        }
    }
}
