package app.main

import android.os.Bundle
import app.chat.RecommendGroupDialog
import app.util2.AppUtils
import app.util5.TokenRefresher
import app.util5.WebSocketManager
import app.util5.pickRandomDomain
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.py.hichat.MainActivity
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.RecommendGroupDataItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The main screen's start-up work: renews the session token (a refused one leads back to login),
 * reports this device to the server, picks the share-link domain, opens the chat socket,
 * loads my profile (which then loads the people I may know) and the group list, and offers the
 * recommended groups to join when the server has any.
 */
suspend fun MainActivity.mainStartup() {
    TokenRefresher(this).execute()
    if (isFinishing) return
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, InitSessionCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
    pickRandomDomain()
    if (isFinishing) return
    if (WebSocketManager.instance == null) {
        synchronized(WebSocketManager::class.java) {
            if (WebSocketManager.instance == null) WebSocketManager.instance = WebSocketManager()
        }
    }
    WebSocketManager.instance?.checkConnection()
    loadHomeData()
    loadBannerData()
    @Suppress("UNCHECKED_CAST")
    val json = withContext(Dispatchers.IO, FetchRecommendGroupsCoroutine(2, null) as suspend CoroutineScope.() -> String)
    if (isFinishing || json.isEmpty()) return
    val response = AppUtils.parseJson(ResponseBean::class.java, json)
    if (response.code != 200) return
    val groups: ArrayList<RecommendGroupDataItem> = Gson().fromJson(Gson().toJson(response.data),
        object : TypeToken<ArrayList<RecommendGroupDataItem>>() {}.type) ?: return
    if (groups.isNotEmpty()) {
        RecommendGroupDialog().apply {
            arguments = Bundle().apply { putSerializable("ARG_RECOMMEND_GROUP_LIST", groups) }
        }.show(supportFragmentManager, "RecommendGroupDialog")
    }
}
