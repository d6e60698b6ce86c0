/*
 * Resolves an invite link to a group and starts joining it. FetchGroupTask runs on IO. A 200 reply
 * is parsed again as a ModelSearchGroup, whose id, name and icon go to a JoinGroupTask along with
 * the original link. Any other code, an empty reply or a missing group ends the call silently.
 */
package app.chat.tasks

import app.call.BaseActivity
import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelSearchGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson

class SearchGroupJoinTask(
    private val activity: BaseActivity,
    private val link: String,
) {
    suspend fun join() {
        val response = withContext(Dispatchers.IO) { FetchGroupTask(link).run() }
        if (activity.isFinishing) return
        if (response.isNotEmpty()) {
            val rb: ResponseBean = AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean
            if (rb.code == 200) {
                val dataStr = Gson().toJson(rb.data)
                if (dataStr != null) {
                    val group: ModelSearchGroup? = AppUtils.parseJson(ModelSearchGroup::class.java, dataStr) as ModelSearchGroup?
                    if (group != null) {
                        val gid = group.id.toString()
                        val groupName = group.groupName
                        val icon = group.icon
                        val inviteLink = link
                        // The join is launched, not awaited, so join returns at once. The
                        // lifecycleScope cancels the join if the activity is destroyed.
                        activity.lifecycleScope.launch {
                            JoinGroupTask(activity, gid, groupName, icon, inviteLink).run()
                        }
                    }
                }
            }
        }
    }
}
