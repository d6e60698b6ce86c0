/*
 * Unpins a message: the request runs on the IO dispatcher and returns a raw JSON string, which is
 * parsed and mapped to a reload with a toast, an error toast, or closing the screen.
 */
package app.chat.tasks

import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityPinMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityPinMsg.removePinMsg(pinMsgId: String) {
    val result = withContext(Dispatchers.IO, UnpinMsgRequest(this, pinMsgId, null) as suspend CoroutineScope.() -> String)
    // Nothing is shown once the activity is finishing.
    if (isFinishing) return
    
    if (result.isNotEmpty()) {
        val response = AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean
        if (response.code == 200) {
            loadPinHistory(chatId)
            val msg = getString(R.string.pin_msg_remove_done)
            showToast(msg)
        } else if (response.code == 401) {
            // Code 401 closes the screen without a toast.
            finish()
        } else {
            val error = getString(response.strRes)
            showToast(error)
        }
    } else {
        val error = getString(R.string.err_system)
        showToast(error)
    }
}
