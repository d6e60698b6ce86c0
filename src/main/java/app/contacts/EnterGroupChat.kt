/*
 * Runs acceptGroupInvitation off the main thread, then updates the group list fragment from the
 * result. On code 200 it refreshes the list and opens the group chat page. On 401 it reports a
 * frozen user to the listener, and other codes refresh the list and show an error dialog.
 */
package app.contacts

import androidx.core.os.bundleOf
import app.util2.AppUtils
import app.util5.MediaHelperHolder
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun enterGroupChat(
    fragment: GroupListFragment,
    groupId: String,
    groupName: String,
    groupIcon: String
) {
    val response = withContext(Dispatchers.IO) { acceptGroupInvitation(groupId) }
    // When isAdded is false, nothing else runs, and the dialog is not dismissed either.
    if (!fragment.isAdded) return
    fragment.dismissDialog()
    // An empty response counts as a system error and gets a toast.
    if (response.isNotEmpty()) {
        val bean = AppUtils.parseJson(ResponseBean::class.java, response)
        if (bean.code == 200) {
            fragment.refreshGroupList()
            // Companion object of MediaHelperHolder
            val helper = MediaHelperHolder.helper
            // The chat page receives the group's id, name and icon under the KEY_GROUP,
            // KEY_GROUP_NAME and KEY_GROUP_ICON extras.
            helper.startActivityWithExtras(
                fragment.requireContext(), ActivityGroupChatPage::class.java, bundleOf(
                    Pair("KEY_GROUP", groupId),
                    Pair("KEY_GROUP_NAME", groupName),
                    Pair("KEY_GROUP_ICON", groupIcon)
                )
            )
        } else if (bean.code == 401) {
            val msg401 = fragment.getString(R.string.error_message_user_frozen)
            fragment.showToast(msg401)
            fragment.listener?.onUserFrozen()
        } else {
            // The list is refreshed even on failure, so the invitation's shown state follows the
            // server.
            fragment.refreshGroupList()
            val dialog = DialogBuilder(fragment.requireActivity())
            dialog.cancelable = true
            dialog.iconType = 3
            // strRes from the response bean is used as a string resource id.
            dialog.message = fragment.getString(bean.strRes)
            dialog.setPositiveButton(2131951778) { }
            dialog.show()
        }
    } else {
        val msg = fragment.getString(R.string.err_system)
        fragment.showToast(msg)
    }
}
