/*
 * Requests group video statistics on the IO dispatcher and, on a code-200 reply, writes a
 * formatted count into the page's statistics text view. Nothing is updated if the page is
 * finishing, the reply is empty or the code differs.
 */
package app.chat.tasks

import app.databinding.*
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.ModelGroupVideoStatistics
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GroupVideoStatsUpdater(page: ActivityGroupChatPage) {
    // The request object is cast to a suspending block and passed directly as withContext's body.
    val response = withContext(Dispatchers.IO, GroupVideoStatsRequest(page, null) as suspend CoroutineScope.() -> String)
    if (page.isFinishing) return
    if (response.isNotEmpty()) {
        val model = AppUtils.parseJson( ModelGroupVideoStatistics::class.java,response)
        if (model.code == 200) {
            // The total is the sum of both counts, e.g. 10 group members plus 5 promoted members
            // gives 15.
            val groupMembers = model.data.groupMembers + model.data.promoteMembers
            val textView = page.binding.tvVideoStatistics
            // Format string for the video statistics count (total, group members, promoted members)
            val pattern = page.getString(2131952841)
            val args = arrayOf(
                groupMembers,
                model.data.groupMembers,
                model.data.promoteMembers,
            )
            // The arguments are passed in the order total, group members, promoted members, e.g.
            // 15, 10, 5. Formatting uses the default locale.
            textView.text = String.format(pattern, *args)
        }
    }
}
