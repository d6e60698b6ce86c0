package app.main

import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.MainActivity
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelProfileMy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads my profile into ProfileMyData; once it is in, the screen goes on with what depends on it.
 * An empty answer or another code leaves the stored profile as it was.
 */
suspend fun MainActivity.profileLoader() {
    @Suppress("UNCHECKED_CAST")
    val json = withContext(Dispatchers.IO, LoadSessionCoroutine(2, null) as suspend CoroutineScope.() -> String)
    if (isFinishing || json.isEmpty()) return
    val response = AppUtils.parseJson(ResponseBean::class.java, json)
    if (response.code == 200) {
        Gson().fromJson(Gson().toJson(response.data), ModelProfileMy::class.java).setValues()
        onUserDataReady()
    }
}
