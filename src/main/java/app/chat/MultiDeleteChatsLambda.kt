/*
 * Collects the history ids of the page's selected entries and sends them through
 * MultiDeleteCheckTask on the IO dispatcher. It then reports the outcome on the page. For a code
 * 200 reply, the data is re-serialised with Gson and parsed as ModelDelRecentMul, which tells a
 * complete deletion from a partial one; the selection is then cleared. A 401 reply toasts and
 * closes the page.
 */
package app.chat

import app.audio.ChatHelper
import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.models.ModeMultiDelList
import com.py.hichat.models.ModelDelRecentMul
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * After the delete request returns: parse result, toast outcomes, and clear chat selection.
 */
internal suspend fun ActivityChatPage.MultiDeleteChatsLambda(deleteAll: Boolean) {
    // Each multiDelList entry is cast to ModeMultiDelList, so an entry of another type throws
    // ClassCastException. For example, three selected entries give three ids in list order.
    val arrayList = ArrayList<String>()
    for (i in 0 until multiDelList.size) {
        arrayList.add(
            (multiDelList[i] as ModeMultiDelList).historyId
        )
    }
    @Suppress("UNCHECKED_CAST")
    val response = withContext(Dispatchers.IO, MultiDeleteCheckTask(deleteAll, this, arrayList, null) as suspend CoroutineScope.() -> String)
    // The reply can arrive after the page started finishing; returning here keeps toasts and
    // selection changes off a closing page.
    if (isFinishing) return
    if (response.isNotEmpty()) {
        val parseJson = AppUtils.parseJson(
            ResponseBean::class.java,
            response
        ) as ResponseBean
        if (parseJson.code == 200) {
            val data = parseJson.data
            // The data field comes back untyped, so it is turned back into JSON and parsed again
            // into ModelDelRecentMul. A null result skips both toasts, but the selection is still
            // cleared.
            val deleteResult =
                AppUtils.parseJson(
                    ModelDelRecentMul::class.java,
                    Gson().toJson(data)
                ) as ModelDelRecentMul?
            if (deleteResult != null) {
                if (deleteResult.isCompletely) {
                    ChatHelper.showResString(this, R.string.delete_chat_done, "getString(R.string.delete_chat_done)")
                } else {
                    ChatHelper.showResString(this, R.string.multi_del_fail, "getString(R.string.multi_del_fail)")
                }
            }
            clearForwardSelection()
        } else if (parseJson.code == 401) {
            showToast(getString(R.string.error_message_user_frozen))
            finish()
        } else {
            showToast(getString(parseJson.strRes))
        }
    } else {
        // An empty reply string is treated as a system error.
        ChatHelper.showResString(this, R.string.err_system, "getString(R.string.err_system)")
    }
}
