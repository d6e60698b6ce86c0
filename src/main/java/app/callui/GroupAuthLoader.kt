/*
 * Fetches the group's permission settings off the main thread, stores them in mModelGroupAuth, and
 * only then starts GroupMemberLoader, which reads those settings. Failures are shown as a toast,
 * and a 401 response also closes the activity.
 */
package app.callui

import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.models.ModelGroupAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ActivityZegoGroup.GroupAuthLoader() {
    val resultRequest: String = withContext(Dispatchers.IO, GroupAuthRequest())
    // The activity may have closed while the request ran on the IO dispatcher, so no UI work is
    // done after that.
    if (this.isFinishing) {
        return
    }
    if (resultRequest.length > 0) {
        val result = Gson().fromJson(resultRequest, ResponseBean::class.java) as ResponseBean
        if (result.code == 200) {
            val jsonData = Gson().toJson(result.data)
            if (jsonData != null) {
                val info = Gson().fromJson(jsonData, ModelGroupAuth::class.java) as ModelGroupAuth?
                if (info != null) {
                    mModelGroupAuth = info!!

                    // This is launched only after mModelGroupAuth is set, because member loading
                    // reads its showGroupNumber and editGroupNickname flags.
                    MainScope().launch {
                        GroupMemberLoader()
                    }
                }
            }
        } else if (result.code == 401) {
            showToast(getString(2131951959))
            finish()
        } else {
            showToast(getString(result.strRes))
        }
    } else {
        // An empty response string means no result came back, so a fixed resource message is shown
        // instead.
        val message = getString(2131951902)
        showToast(message)
    }
}
