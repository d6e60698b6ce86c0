/*
 * Fetches a group's banner list on an IO thread and, if the page is still open and the reply
 * parses with code 200, caches the raw JSON in MMKV before GroupChatUtils renders the banners.
 */
package app.chat.tasks

import app.chat.util2.GroupChatUtils
import app.util2.AppUtils
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.ModelGetBannerList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadBanners(page: ActivityGroupChatPage, groupId: String) {
    val result = withContext(Dispatchers.IO) { FetchBannerListCoroutine(groupId).run() }
    if (page.isFinishing) return
    if (result.length > 0) {
        val model = AppUtils.parseJson(ModelGetBannerList::class.java, result)
        if (model.code == 200) {
            // The cache key uses page.cacheGroupId, not the groupId argument passed in.
            page.mMMKV.encode("group_banner_list_g" + page.cacheGroupId, result)
            GroupChatUtils.loadGroupBanners(page, groupId)
        }
    }
}
