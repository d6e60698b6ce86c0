package app.chat.tasks

import app.chat.util2.GroupChatUtils
import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.Gson

/**
 * Fetches the page's group description on the IO dispatcher. On a 200 code it caches the data as
 * JSON in the page's MMKV store under a key built from the groupId, then calls
 * GroupChatUtils.loadGroupInfo. A true updateAll also reloads overseas features.
 */
suspend fun saveGroupInfo(activity: ActivityGroupChatPage, updateAll: Boolean) {
    val response = withContext(Dispatchers.IO) {
        loadGroupInfoJson(activity)
    }

    if (activity.isFinishing) return

    if (response.isNotEmpty()) {
        val bean = AppUtils.parseJson(ResponseBean::class.java, response)
        if (bean.code == 200) {
            // Null data ends the function without caching or reloading anything.
            val groupInfo = bean.data?.let { Gson().toJson(it) } ?: return
            activity.mMMKV.encode("group_info_g${activity.groupId}", groupInfo)
            GroupChatUtils.loadGroupInfo(activity, true)
            if (updateAll) {
                activity.loadOverseasFeatures()
            }
        }
    }
}

/** The page's group as the server describes it (name, link, promotion, settings): GET /group/searchById. */
fun loadGroupInfoJson(page: ActivityGroupChatPage): String = app.util5.AppGlobals.apiClient.searchGroupById(page.groupId)
