/*
 * Loads the group's word list on the IO dispatcher, then parses the reply on the caller's context
 * and replaces stream.groupWords. Only a 200 reply touches the list. A 401 closes the activity,
 * and any other failure shows a toast and keeps the old words.
 */
package app.chat.tasks

import com.py.hichat.R
import android.util.Log
import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.models.ModelGroupWords
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fetches the group's words off the main thread and stores them in the
// page's list.
internal suspend fun loadGroupWords(stream: ActivityGroupStream) {
    val response: String = withContext(Dispatchers.IO) {
        (StreamDisabledWordRequest(stream, null) as suspend CoroutineScope.() -> String)(this)
    }
    // Returns before parsing, so a closing activity shows no toast and keeps its list unchanged.
    if (stream.isFinishing) {
        return
    }
    if (response.isNotEmpty()) {
        val json = AppUtils.parseJson(
            com.py.hichat.base.ResponseBean::class.java, response,
        ) as com.py.hichat.base.ResponseBean
        if (json.code == 200) {
            // The data field is turned back into JSON and parsed again so that Gson can type it as
            // an array of ModelGroupWords.
            val responseJson = Gson().toJson(json.data)
            val model =
                Gson().fromJson(
                    responseJson, Array<ModelGroupWords>::class.java,
                ) as Array<ModelGroupWords>
            val listData = model.toList()
            Log.e("listData", "" + listData.size)
            // Clear followed by addAll replaces the contents, so an empty array leaves the list
            // empty.
            stream.groupWords.clear()
            stream.groupWords.addAll(listData)
        } else if (json.code == 401) {
            stream.finish()
            return
        } else {
            stream.showToast(stream.getString(json.strRes))
            return
        }
    } else {
        stream.showToast(stream.getString(R.string.err_system))
        return
    }
}
