/*
 * Runs the disabled-word delete request on the IO dispatcher and applies its reply to the
 * word-setting fragment on the calling dispatcher.
 */
package app.group.mute

import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupWordDeleteTask(
    private val fragment: GroupWordSettingFragment,
    private val id: String,
    private val word: String
) {

    suspend fun invokeSuspend() {
        val result = withContext(Dispatchers.IO) {
            GroupWordDeleteRequest(fragment, id, word).invokeSuspend()
        }

        // Stops silently if the fragment is no longer added, before any dialog or toast call.
        if (!fragment.isAdded) return
        fragment.dismissDialog()

        // An empty reply means the request threw and shows a system error; a 200 also reloads the
        // list through refreshWords.
        if (result.isNotEmpty()) {
            val respBean: ResponseBean = AppUtils.parseJson(ResponseBean::class.java, result)
            if (respBean.code == 200) {
                fragment.refreshWords()
                fragment.showToast(fragment.getString(respBean.strRes))
            } else if (respBean.code == 401) {
                fragment.listener?.finish()
            } else {
                fragment.showToast(fragment.getString(respBean.strRes))
            }
        } else {
            fragment.showToast(fragment.getString(R.string.err_system))
        }
    }
}
