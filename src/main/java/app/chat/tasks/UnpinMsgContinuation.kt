/*
 * Asks the API client, on the IO dispatcher, to unpin a message. If the pin list activity is not
 * finishing, it then acts on the response: code 200 removes the message from the list and shows a
 * confirmation toast, 401 finishes the activity, and any other code toasts the response's error
 * string.
 */
package app.chat.tasks

import app.util5.AppGlobals
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupPinMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun unpinMsgContinuation(
    msg: ActivityGroupPinMsg,
    msgId: String,
    chatId: String
) {
    // 请求接口
    val res = withContext(Dispatchers.IO) {
        val res = AppGlobals.apiClient.unpinHistory(msgId, chatId)
        res
    } as String
    // 判断页面是否已销毁，已销毁，不处理
    if (msg.isFinishing) {
        return
    }
    if (res.isNotEmpty()) {
        val parseJson = AppUtils.parseJson(
            ResponseBean::class.java, res
        ) as ResponseBean
        // 没有错误
        if (parseJson.code == 200) {
            // 刷新列表
            msg.unpinMessage(msgId)
            val toastMsg = msg.getString(R.string.pin_msg_remove_done)
            msg.showToast(toastMsg)
        } else {
            if (parseJson.code == 401) {
                // A 401 closes the page without showing a toast.
                msg.finish()
            } else  {
                val errMsg = msg.getString(parseJson.strRes)
                msg.showToast(errMsg)
            }
        }
    } else {
        // An empty response shows the generic system error.
        val requestApi = msg.getString(R.string.err_system)
        msg.showToast(requestApi)
    }
}
