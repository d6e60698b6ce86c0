/*
 * Joins a group found by search. The request runs on the IO dispatcher, and the caller's context
 * then handles the reply. A 200 code opens the group chat page with the group's id, name and icon,
 * then closes the fragment and its host activity. Another code shows a dialog with the server's
 * message, and an empty reply shows a toast.
 */
package app.chat.tasks

import android.widget.Toast
import androidx.core.os.bundleOf
import app.util2.AppUtils
import app.util5.ChatUtils
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.MarketGroupList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun joinSearchedGroup(fragment: SearchGameFragment, group: MarketGroupList) {
    val response = withContext(Dispatchers.IO, GroupLinkRequest(group, null) as suspend CoroutineScope.() -> String)
    // The fragment may have been detached while the request ran, and requireContext and
    // requireActivity below would then throw, so the function stops here.
    if (!fragment.isAdded) return
    // A failure while dismissing the search helper is only logged, so the reply is still handled.
    try {
        fragment.searchHelper?.dismiss()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // An empty reply counts as a failed join and only shows the toast, without parsing.
    if (response.isNotEmpty()) {
        val parsed = AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean
        if (parsed.code == 200) {
            ChatUtils.startActivityWithExtras(fragment.requireContext(), ActivityGroupChatPage::class.java,
                bundleOf(Pair("KEY_GROUP", group.groupId),
                    Pair("KEY_GROUP_NAME", group.groupName),
                    Pair("KEY_GROUP_ICON", group.icon)))
            fragment.dismissSafely()
            fragment.requireActivity().finish()
        } else {
            val dlg = DialogBuilder(fragment.requireActivity())
            dlg.iconType = 1
            dlg.setTitle(parsed.strRes)
            dlg.setPositiveButton(R.string.ok, GroupPageClickListener(8))
            dlg.show()
        }
    } else {
        val msg = fragment.requireContext()
        Toast.makeText(msg, R.string.could_not_join_group, Toast.LENGTH_SHORT).show()
    }
}
