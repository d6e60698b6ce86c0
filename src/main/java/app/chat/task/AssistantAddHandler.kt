/*
 * Posts the stored username to the promoter contact endpoint on the IO dispatcher, then reads the
 * response envelope on the caller's context. A 200 code yields a contact id, which is handed to
 * ContactLookup in the activity's lifecycle scope and followed by a success toast. Any other code
 * shows the envelope's string resource.
 */
package app.chat.task

import androidx.lifecycle.lifecycleScope
import app.call.BaseActivity
import app.util5.AppGlobals
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.PromoterDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.google.gson.Gson

class AssistantAddHandler(
    private val username: String,
    private val activity: BaseActivity,
) {
    suspend fun handle(scope: CoroutineScope) {
        // Any exception from the request is caught and printed, so the block yields "" and the
        // rest of the method does nothing.
        val jsonStr = withContext(Dispatchers.IO) {
            var result = ""
            val client = AppGlobals.apiClient
            try {
                val jsonParam = JSONObject()
                jsonParam.put("username", username)
                val valueJson = jsonParam.toString()
                result = client.sendRequest("/promoter/contact/username", "POST", valueJson, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result
        }
        if (jsonStr.isNotEmpty()) {
            // Failures while parsing or handling the response are silently ignored.
            runCatching {
                val result = Gson().fromJson(jsonStr, ResponseBean::class.java)
                if (result.code == 200) {
                    // result.data is serialised back to JSON and parsed again as PromoterDetail,
                    // so the untyped data field can be read as a typed object.
                    val contactIdStr = Gson().toJson(result.data)
                    val sellerId = Gson().fromJson(
                        contactIdStr,
                        PromoterDetail::class.java,
                    ).contactId.toString()
                    // The lookup runs in its own coroutine tied to the activity's lifecycle, so
                    // the toast below does not wait for it to finish.
                    activity.lifecycleScope.launch {
                        ContactLookup(activity, sellerId).lookup()
                    }
                    activity.showToast(activity.getString(R.string.assistant_add_done))
                } else {
                    activity.showToast(activity.getString(result.strRes))
                }
            }
        }
    }
}
