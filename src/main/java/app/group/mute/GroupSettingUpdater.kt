/*
 * Runs GroupManagerDeleteTask on the IO dispatcher, then applies its response on the caller's
 * context. Code 200 reloads the manager list and shows the response message, 401 finishes the
 * host, and other codes show the response message.
 */
package app.group.mute

import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GroupManagerFragment.updateGroupSetting(
    groupId: String?
) {
    val result = withContext(Dispatchers.IO) {
        // A null groupId throws here, before any request is made.
        GroupManagerDeleteTask(this@updateGroupSetting, groupId!!).invokeSuspend()
    }
    if (isAdded) {
        if (result.isNotEmpty()) {
            val bean = AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean
            if (bean.code == 200) {
                loadManagers()
                showToast(getString(bean.strRes))
            } else if (bean.code == 401) {
                listener?.finish()
            } else {
                showToast(getString(bean.strRes))
            }
        } else {
            showToast(getString(R.string.err_system))
        }
    }

}
