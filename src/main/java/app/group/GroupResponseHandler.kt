/*
 * Runs SaveGroupPromptSetting on the IO dispatcher and reports its JSON reply through the
 * fragment. The dialog is dismissed first. Code 401 finishes the host, and any other code, 200
 * included, shows the reply's message; an empty reply shows nothing.
 */
package app.group

import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun groupResponseHandler(fragment: GroupInfoFragment) {
    val result = withContext(Dispatchers.IO) {
        SaveGroupPromptSetting(fragment)()
    }
    // Stops before touching the dialog or string resources if the fragment was detached while the
    // request ran.
    if (fragment.isAdded.not()) return
    fragment.dismissDialog()
    if (result.isNotEmpty()) {
        val jsonResponse = AppUtils.parseJson(ResponseBean::class.java, result)
        if (jsonResponse.code == 200) {
            fragment.showToast(fragment.getString(jsonResponse.strRes))
        } else if (jsonResponse.code == 401) {
            fragment.listener?.finish()
        } else {
            fragment.showToast(fragment.getString(jsonResponse.strRes))
        }
    }
}
