/*
 * Looks up a member by the query string and opens a chat with the match. lookup must run in a
 * coroutine: the network call moves to the IO dispatcher, while parsing, toasts and the chat
 * launch go on in the caller's context. An empty response does nothing, and a code other than 200
 * shows the response's string resource.
 */
package app.chat.task

import androidx.lifecycle.lifecycleScope
import app.call.BaseActivity
import app.util2.AppUtils.parseJson
import app.util5.AppGlobals
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ContactItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson

class ContactLookup(private val activity: BaseActivity, private val query: String) {


    suspend fun lookup() {
        val result = withContext(Dispatchers.IO) {
            AppGlobals.apiClient.searchMemberById(query)
        }
        if (result.isNotEmpty()) {
            val resp = parseJson(ResponseBean::class.java, result)
            if (resp.code == 200) {
                // The payload is serialized back to JSON so it can be read as a ContactItem
                val item =
                    parseJson(ContactItem::class.java, Gson().toJson(resp.data))
                // A null item is ignored; openContactChat runs in a coroutine tied to the
                // activity's lifecycle, so it is cancelled if the activity is destroyed.
                item?.let { activity.lifecycleScope.launch {  app.chat.task.openContactChat(activity, it) } }
            } else {
                activity.showToast(activity.getString(resp.strRes))
            }
        }
    }
}
