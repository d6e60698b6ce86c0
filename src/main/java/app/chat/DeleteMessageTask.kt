/*
 * Deletes one chat history entry on the server off the main thread, then acts on the response
 * code. A 200 removes the matching item locally only when addAllDevices is false, and 401 closes
 * the page. Any other code toasts the response's string resource, and an empty reply shows a
 * system error.
 */
package app.chat

import com.py.hichat.base.ResponseBean
import com.py.hichat.R
import com.py.hichat.chat.ActivityChatPage
import app.audio.ChatHelper
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util5.AppGlobals

suspend fun deleteMessageTask(
    activity: ActivityChatPage, addAllDevices: Boolean, historyId: String) {
    val result = withContext(Dispatchers.IO) {
        AppGlobals.apiClient.deleteRecentChatHistory("u" + activity.chatId, historyId, addAllDevices)
    }
    // The activity may have finished while the IO call ran, so no UI work is done after that.
    if (activity.isFinishing) return
    if(result.isNotEmpty()){
        val responseBean = AppUtils.parseJson(ResponseBean::class.java, result)
        if(responseBean.code == 200){
            if(!addAllDevices){
                try {
                    val index: Int = activity.chatItems.indexOfFirst {
                        it.historyId == historyId }
                    if(index != -1){
                        activity.chatItems.removeAt(index)
                        activity.chatAdapter.notifyItemRemoved(index)
                        activity.showToast(activity.getString(R.string.msg_delete_done))
                    }
                } catch (e: Exception) {}
            }
        }else if(responseBean.code == 401) activity.finish()
        else activity.showToast(activity.getString(responseBean.strRes))
    } else ChatHelper.showResString(activity, R.string.err_system,
        "getString(R.string.err_system)")
}
