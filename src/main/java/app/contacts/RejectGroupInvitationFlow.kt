/*
 * Runs rejectGroupInvitationRequest on the IO dispatcher, then refreshes the group list. The list
 * is refreshed on code 200 and on any error code except 401, which reports a frozen user instead.
 * Other errors are shown as a toast rather than a dialog.
 */
package app.contacts

import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rejectGroupInvitationFlow(
    fragment: GroupListFragment,
    groupId: String
) {
    val response = withContext(Dispatchers.IO) { rejectGroupInvitationRequest(groupId) }
    // When isAdded is false, nothing else runs, and the dialog is not dismissed either.
    if (!fragment.isAdded) return
    fragment.dismissDialog()
    if (response.isNotEmpty()) {
        val bean = AppUtils.parseJson(ResponseBean::class.java, response)
        if (bean.code == 200) {
            fragment.refreshGroupList()
        } else if (bean.code == 401) {
            val msg401 = fragment.getString(R.string.error_message_user_frozen)
            fragment.showToast(msg401)
            fragment.listener?.onUserFrozen()
        } else {
            fragment.refreshGroupList()
            val errorMessage = fragment.getString(bean.strRes)
            fragment.showToast(errorMessage)
        }
    } else {
        val msg = fragment.getString(R.string.err_system)
        fragment.showToast(msg)
    }
}
