package app.chat.tasks

import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityCreateGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import com.google.gson.reflect.TypeToken
import com.py.hichat.models.ModelShortCut

internal suspend fun loadGroupList(group: ActivityCreateGroup) {
    val result = withContext(Dispatchers.IO, ShortCutFetch(2, null) as suspend CoroutineScope.() -> String)
    // Checked after the IO call, so a closed activity never has its list replaced.
    if (group.isFinishing) return
    if (result.length > 0) {
        val resp = AppUtils.parseJson(ResponseBean::class.java, result)
        if (resp.code == 200) {
            // data is serialised back to JSON so Gson can rebuild it as the typed list from
            // the shortcut list type.
            val jsonObject = Gson().toJson(resp.data)
            val typeToken: Type = object : TypeToken<MutableList<ModelShortCut>>() {}.type
            try {
                group.groupList = Gson().fromJson(jsonObject, typeToken)
            } catch (e: Throwable) {
                // a list that cannot be parsed leaves the current one in place
            }
        }
    }
}
