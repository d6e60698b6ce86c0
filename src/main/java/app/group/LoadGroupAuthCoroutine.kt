/*
 * After the IO call it touches the fragment's dialog and switches, so callers must run it in a
 * coroutine on the main thread. It expects the caller to have shown the progress dialog that it
 * dismisses.
 */
package app.group

import app.util2.AppUtils
import app.util5.AppGlobals
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelGroupAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the group's permissions (GET /group/getGroupAuthoritySetting) into the switches of the
 * permission screen, in the order GroupPermissionFragment's save button sends them back.
 */
internal suspend fun LoadGroupAuthCoroutine(fragment: GroupPermissionFragment, groupId: String) {
    val result = withContext(Dispatchers.IO) {
        // Every ".0" is removed from the id, so "12.0" is sent as "12".
        AppGlobals.apiClient.getGroupAuthoritySetting(groupId.replace(".0", ""))
    }
    // If the fragment detached during the call, the function returns before dismissing the dialog.
    if (!fragment.isAdded) return
    // The dialog is closed before the result is checked, so every branch below runs with it
    // already dismissed.
    fragment.dismissDialog()
    if (result.isEmpty()) {
        fragment.showToast(fragment.getString(R.string.err_system))
        return
    }
    val response = AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean
    when (response.code) {
        200 -> {
            // response.data is serialized back to JSON with Gson and then parsed again as
            // ModelGroupAuth.
            val auth = AppUtils.parseJson(ModelGroupAuth::class.java, Gson().toJson(response.data)) as ModelGroupAuth
            fragment.binding.run {
                switchOne.isChecked = auth.showGroupNumber
                switchTwo.isChecked = auth.editGroupNickname
                switchThree.isChecked = auth.checkUserInfo
                switchFour.isChecked = auth.sendMessage
                switchFive.isChecked = auth.sendImage
                switchSix.isChecked = auth.sendLink
                switchSeven.isChecked = auth.pin
                switchEight.isChecked = auth.startGroupCall
                switchNine.isChecked = auth.wholeHistory
            }
            fragment.setSectionVisible(auth.showGroupNumber)
            // setSectionVisible clears switchTwo, so it is set again.
            fragment.binding.switchTwo.isChecked = auth.editGroupNickname
        }
        // A 401 closes the host with no toast.
        401 -> fragment.listener?.finish()
        else -> fragment.showToast(fragment.getString(response.strRes))
    }
}
