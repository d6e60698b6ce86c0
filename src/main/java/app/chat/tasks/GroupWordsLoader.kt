/*
 * Fetches the group's banned words on the IO dispatcher. On a 200 reply it replaces the page's
 * bannedWords list with the parsed ModelGroupWords array. A 401 finishes the page, other codes
 * toast the mapped error, and an empty reply toasts a system error. Nothing is done if the page is
 * already finishing.
 */
package app.chat.tasks

import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.ModelGroupWords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

class GroupWordsLoader(
    private val page: ActivityGroupChatPage,
) {
    suspend fun load() {
        val responseJson = withContext(Dispatchers.IO, GroupDisabledWordFetch(page, null) as suspend CoroutineScope.() -> String)
        if (page.isFinishing) return
        if (responseJson.isNotEmpty()) {
            val responseBean: ResponseBean = AppUtils.parseJson(ResponseBean::class.java, responseJson) as ResponseBean
            if (responseBean.code == 200) {
                val dataStr = Gson().toJson(responseBean.data)
                // The generic data is serialized back to JSON so Gson can map it onto a typed
                // array.
                val appConfig: Array<ModelGroupWords> = Gson().fromJson(dataStr, Array<ModelGroupWords>::class.java) as Array<ModelGroupWords>
                val logList = listOf(*appConfig)
                // The list is cleared first, so a reload replaces earlier words instead of adding
                // to them.
                page.bannedWords.clear()
                page.bannedWords.addAll(logList)
            } else if (responseBean.code == 401) {
                page.finish()
            } else {
                val msg = page.getString(responseBean.strRes)
                page.showToast(msg)
            }
        } else {
            val msg = page.getString(R.string.err_system)
            page.showToast(msg)
        }
    }
}
