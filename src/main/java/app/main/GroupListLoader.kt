package app.main

import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.MainActivity
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelGroupList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads my groups into the chat list's view model. An empty answer or another code changes
 * nothing.
 */
suspend fun MainActivity.groupListLoader() {
    @Suppress("UNCHECKED_CAST")
    val json = withContext(Dispatchers.IO, LoadDataCoroutine(2, null) as suspend CoroutineScope.() -> String)
    if (isFinishing || json.isEmpty()) return
    val response = AppUtils.parseJson(ResponseBean::class.java, json)
    if (response.code == 200) {
        viewModel.setGroupList(Gson().fromJson(Gson().toJson(response.data), ModelGroupList::class.java).list)
    }
}
