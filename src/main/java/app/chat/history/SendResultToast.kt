/*
 * Sends a request to pin or unpin one chat on the IO dispatcher, then shows the server's message
 * as a toast. A failed request is printed and leaves an empty response, and an empty response
 * suppresses the toast.
 */
package app.chat.history

import android.app.Activity
import android.widget.Toast
import app.forward.SearchableListAdapter
import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class SendResultToast(
    private val contextHolder: SearchableListAdapter,
    private val pin: Boolean,
    private val chatId: String
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            var response: String
            val apiService = AppGlobals.apiClient
            // When pin is true the cancel request is sent, and when it is false the set request is
            // sent. Both post a JSON body holding only toChatId.
            if (pin) {
                // Starting from an empty string means a thrown request leaves empty text instead
                // of ending the coroutine.
                response = ""
                try {
                    val jsonParam = JSONObject()
                    jsonParam.put("toChatId", chatId)
                    val payload = jsonParam.toString()

                    response = apiService.sendRequest(
                        "/chat/cancelPinnedChat",
                        "POST",
                        payload,
                        ""
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                response
            } else {
                response = ""
                try {
                    val jsonParam = JSONObject()
                    jsonParam.put("toChatId", chatId)
                    val payload = jsonParam.toString()

                    response = apiService.sendRequest(
                        "/chat/setPinnedChat",
                        "POST",
                        payload,
                        ""
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                response
            }
        }

        // An empty response shows nothing.
        if (result.isNotEmpty()) {
            // The reply is parsed into a ResponseBean, and its strRes becomes the toast text.
            val bean = AppUtils.parseJson(
                ResponseBean::class.java,
                result
            ) as ResponseBean

            // For an Activity context the toast is skipped once the activity is finishing.
            if (contextHolder.context is Activity) {
                if (!(contextHolder.context as Activity).isFinishing) {
                    Toast.makeText(
                        contextHolder.context,
                        bean.strRes,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // Any other context shows the toast directly.
                Toast.makeText(
                    contextHolder.context,
                    bean.strRes,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
