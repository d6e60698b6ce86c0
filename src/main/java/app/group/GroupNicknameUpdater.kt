/*
 * Saves the fragment's group nickname on IO and, if the fragment is still attached, applies the
 * response. Success copies the trimmed field text into the host's group item and toasts the server
 * message, 401 closes the host, other codes show a dialog, and an empty body toasts a system
 * error.
 */
package app.group

import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.group.ActivityGroupInfo
import com.py.hichat.models.GroupItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GroupNicknameUpdater(
    private val fragment: GroupNicknameFragment,
    private val groupItem: GroupItem,
) {
    suspend fun run(): Unit {
        val json = withContext(Dispatchers.IO) {
            GroupNicknameSaver(fragment, groupItem).save()
        }
        if (!fragment.isAdded) return
        fragment.dismissDialog()
        if (json.isNotEmpty()) {
            val result = AppUtils.parseJson(ResponseBean::class.java, json)
            if (result.code == 200) {
                val callback = fragment.listener
                if (callback != null) {
                    // Reads the field after the request returns and trims it, so surrounding
                    // spaces don't reach the host item.
                    val nickname = fragment.binding.editText.text.toString().trim()
                    (callback as ActivityGroupInfo).groupItem?.groupNickname = nickname
                }
                fragment.showToast(fragment.getString(result.strRes))
            } else if (result.code == 401) {
                fragment.listener?.finish()
            } else {
                fragment.showMessageDialog(fragment.getString(result.strRes))
            }
        } else {
            fragment.showToast(fragment.getString(R.string.err_system))
        }
    }
}
