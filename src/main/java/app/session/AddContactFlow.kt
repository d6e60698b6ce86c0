/*
 * Adds a contact by nickname through a POST to the server and, on success, posts a success toast
 * and starts a refresh of the recent-chat list in a separate coroutine. Network calls run on
 * Dispatchers.IO. The results are parsed back on the caller's context and written to the view
 * model's toast and recentChats holders. A request exception is printed and leaves the response
 * empty, which skips all further handling without any message.
 */
package app.session

import com.py.hichat.R
import androidx.lifecycle.viewModelScope
import app.util5.ApiService
import app.util5.AppGlobals
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelRecentChat
import com.py.hichat.websocket.response.ResponseRecentChatList
import com.google.gson.GsonBuilder
import com.google.gson.LongSerializationPolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.util2.AppUtils

suspend fun ChatViewModel.addContactFlow(nickname: String) {
    val response = withContext(Dispatchers.IO) {
        var response = ""
        val service = AppGlobals.instance
        try {
            val param = JSONObject()
            param.put("nickname", nickname)

            response = ApiService.sendRequest("/promoter/contact", "POST", param.toString(), "")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        response
    }
    if (response.isNotEmpty()) {
        val result = AppUtils.parseJson(ResponseBean::class.java, response)
        val code = result.code

        if (code == 200) {
            // The refresh is launched rather than awaited, so the success toast below is set
            // before the recent chats arrive.
            viewModelScope.launch {
                // recent chats
                val response = withContext(Dispatchers.IO) {
                    recentChatRequest()
                }
                if (response.isNotEmpty()) {
                    val model = GsonBuilder()
                        .apply {
                            // The LongSerializationPolicy setting applies only when this Gson
                            // writes JSON, so any long values in recent.data are written as
                            // strings on re-serialization.
                            setLongSerializationPolicy(LongSerializationPolicy.STRING)
                        }.create()

                    val recent = model.fromJson(response, ModelRecentChat::class.java)
                    val code = recent.code

                    if (code == 200) {
                        // recent.data is serialized back to JSON and parsed again as
                        // ResponseRecentChatList to turn the untyped data into the typed list.
                        val pair = model.toJson(recent.data)
                        val list = model.fromJson(pair, ResponseRecentChatList::class.java)

                        recentChats.value = list
                    } else {
                        val strRes = recent.strRes
                        toast.value = strRes
                    }
                }
            }

            toast.value = R.string.msg_add_contact_success

        } else {
            val strRes = result.strRes
            toast.value = strRes
        }
    }
}
