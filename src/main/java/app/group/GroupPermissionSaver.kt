/*
 * Saves the group's authority settings from the given JSON on the IO dispatcher, then dismisses
 * the progress dialog and reports the outcome. On success it mirrors the two switches into the
 * activity's group authority before showing the toast. A 401 finishes the activity, and any other
 * code or an empty result only shows a toast.
 */
package app.group

import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun GroupPermissionSaver(
    fragment: GroupPermissionFragment,
    data: JSONObject
) {
    val result = withContext(Dispatchers.IO) {
        fragment.setGroupAuthority(data)
    }

    // This returns before dismissDialog, so a detached fragment's dialog is left as it is.
    if (!fragment.isAdded) return

    fragment.dismissDialog()

    if (result.isNotEmpty()) {
        val response =
            AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean

        if (response.code == 200) {

            val listener = fragment.listener
            if (listener != null) {
                val nameVisible = fragment.binding.switchOne.isChecked
                // Nickname editing is stored as true only when switchOne is also on. For example,
                // switchOne off with switchTwo on stores false.
                val groupNickname = if (fragment.binding.switchOne.isChecked) {
                    fragment.binding.switchTwo.isChecked
                } else false
                (listener as ActivityGroupPermission).group?.let {
                    it.groupAuthority?.showGroupNumber = nameVisible
                    it.groupAuthority?.editGroupNickname = groupNickname
                }
            }

            fragment.showToast(
                fragment.getString(response.strRes)
            )
        } else if (response.code == 401) {
            // The safe call skips finishing when onDestroyView has already cleared the listener.
            fragment.listener?.finish()
        } else {
            fragment.showToast(
                fragment.getString(response.strRes)
            )
        }

    } else {
        fragment.showToast(
            fragment.getString(R.string.err_system)
        )
    }
}
