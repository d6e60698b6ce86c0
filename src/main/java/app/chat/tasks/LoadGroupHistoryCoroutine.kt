/*
 * Fetches a group's latest history on the IO dispatcher and, on a 200 reply, stores its data as
 * JSON in the activity's MMKV cache. The request is a GroupLatestHistoryRequest cast to a suspend
 * block that returns the reply text; an empty reply or any other code leaves the cache unchanged.
 */
package app.chat.tasks

import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadGroupHistoryCoroutine(host: ActivityGroupChatPage){
    val jsonString = withContext(Dispatchers.IO, GroupLatestHistoryRequest(host, null) as suspend CoroutineScope.() -> String)
    // Stop if the activity began closing while the request was running.
    if (host.isFinishing){
        return
    }
    if (jsonString.isNotEmpty()){
        val bean = AppUtils.parseJson<ResponseBean>(ResponseBean::class.java, jsonString)
        if (bean.code == 200){
            val json = Gson().toJson(bean.data)
            val historyItems: Array<HistoryItem> = Gson().fromJson(json, Array<HistoryItem>::class.java)
            val inx = historyItems.toList().size.toString()
            // The cached history is only replaced when one was stored before
            val oldHistory = host.mMMKV.decodeString("chat_history_g" + host.groupId)
            if (oldHistory != null){
                host.mMMKV.putString("chat_history_g" + host.groupId, json)
            }
        }
    }
}
