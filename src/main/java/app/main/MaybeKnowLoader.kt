package app.main

import app.util2.AppUtils
import com.py.hichat.MainActivity
import com.py.hichat.models.ModelMaybeKnow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the people I may know and hands them to the screen. An empty answer or another code
 * changes nothing.
 */
suspend fun MainActivity.maybeKnowLoader() {
    @Suppress("UNCHECKED_CAST")
    val json = withContext(Dispatchers.IO, LoadSettingsCoroutine(2, null) as suspend CoroutineScope.() -> String)
    if (isFinishing || json.isEmpty()) return
    val response = AppUtils.parseJson(ModelMaybeKnow::class.java, json)
    if (response.code == 200) {
        submitItems(ArrayList(response.data))
    }
}
