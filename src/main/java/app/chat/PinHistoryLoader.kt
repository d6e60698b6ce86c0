/*
 * Loads the chat's pinned-message history on an IO thread and applies it to the page. The JSON
 * string returned by ChatPageFlagTask is parsed into a ResponseBean. Code 200 replaces
 * pinnedHistories and refreshes the pinned bar, 401 finishes the page, and any other code toasts
 * the bean's string resource.
 */
package app.chat

import app.audio.ChatHelper
import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.models.ModelPinHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class PinHistoryLoader(private val page: ActivityChatPage) {
    suspend fun load() {
        @Suppress("UNCHECKED_CAST")
        val resultJson = withContext(Dispatchers.IO, ChatPageFlagTask(page, null) as suspend CoroutineScope.() -> String)
        // If the page is finishing once the IO call returns, the method stops before dismissing
        // the loading indicator or touching views.
        if (page.isFinishing) return
        page.dismissLoading()

        if (resultJson.isNotEmpty()) {
            val resp = AppUtils.parseJson(ResponseBean::class.java, resultJson) as ResponseBean
            if (resp.code == 200) {
                // data is turned back into JSON and parsed as a ModelPinHistory array. The list is
                // cleared before refilling, so earlier pins do not remain.
                val responseArray = Gson().toJson(resp.data)
                val pinArray = Gson().fromJson(responseArray, Array<ModelPinHistory>::class.java)
                val pinList = pinArray.asList()
                page.pinnedHistories.clear()
                page.pinnedHistories.addAll(pinList)
                page.pinnedHistories.size.toString()
                page.updatePinnedBar()
            } else if (resp.code == 401) {
                page.finish()
            } else {
                page.showToast(page.getString(resp.strRes))
            }
        } else {
            // An empty result string shows the generic system error instead.
            ChatHelper.showResString(page, com.py.hichat.R.string.err_system, "getString(R.string.err_system)")
        }
    }
}
