/*
 * Adds a disabled word for the group off the main thread, then updates the word-setting fragment
 * from the reply: refresh and toast on 200, close the host on 401, otherwise a toast.
 */
package app.group.mute

import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupWordAddTask(private val fragment: GroupWordSettingFragment, private val word: String) {

    suspend fun invokeSuspend() {
        val result = withContext(Dispatchers.IO) {
            fragment.addDisabledWordCoroutine(word)
        }
        // If the fragment has left its host in the meantime, no dialog, toast or list is touched.
        if (!fragment.isAdded) return
        fragment.dismissDialog()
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
