package app.chat.tasks

import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityCreateGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

internal suspend fun loadGroupList(group: ActivityCreateGroup) {
    val result = withContext(Dispatchers.IO) { MessageClickListener() }
    // Checked after the IO call, so a closed activity never has its list replaced.
    if (group.isFinishing) return
    if (result.length > 0) {
        val resp = AppUtils.parseJson(ResponseBean::class.java, result)
        if (resp.code == 200) {
            // data is serialised back to JSON so Gson can rebuild it as the typed list from
            // ItemClickListener().type.
            val jsonObject = Gson().toJson(resp.data)
            val typeToken: Type = ItemClickListener().type
            try {
                group.groupList = Gson().fromJson(jsonObject, typeToken)
            } catch (e: Throwable) {
                // a list that cannot be parsed leaves the current one in place
            }
        }
    }
}
