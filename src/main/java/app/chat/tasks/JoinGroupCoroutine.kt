/*
 * Joins a market group from the league list: the link request runs on the IO dispatcher, and its
 * string reply decides what the UI does. An empty reply shows a system-error toast. Otherwise it
 * is parsed as a ResponseBean, where code 200 opens the group chat page and closes the host
 * activity, and any other code shows a dialog titled with the server's message.
 */
package app.chat.tasks

import android.widget.Toast
import app.util2.AppUtils
import app.util5.DialogBuilder
import app.util5.MediaHelperHolder
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.MarketGroupList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.os.bundleOf

suspend fun joinGroupCoroutine(fragment: LeagueListFragment, marketGroupList: MarketGroupList) {
    val res = withContext(Dispatchers.IO, MarketGroupLinkTask(marketGroupList, null) as suspend CoroutineScope.() -> String)
    val isAdded = fragment.isAdded
    // The fragment may have been detached while the request ran; returning here skips
    // requireContext and requireActivity, which throw when it is not attached, and leaves the
    // dialog undismissed.
    if (!isAdded) {
        return
    }
    fragment.dismissDialog()
    if (res.length > 0) {
        val response =
            AppUtils.parseJson(ResponseBean::class.java, res) as ResponseBean
        if (response.code == 200) {
            MediaHelperHolder.helper.startActivityWithExtras(
                fragment.requireContext(),
                ActivityGroupChatPage::class.java,
                bundleOf(
                    Pair("KEY_GROUP", marketGroupList.groupId),
                    Pair("KEY_GROUP_NAME", marketGroupList.groupName),
                    Pair("KEY_GROUP_ICON", marketGroupList.icon)
                )
            )
            // Finishing the host activity after starting the chat page means back navigation does
            // not return to the league list.
            fragment.requireActivity().finish()
        } else {
            DialogBuilder(fragment.requireActivity()).apply {
                this.iconType = 1
                this.setTitle(response.strRes)
                this.setPositiveButton(R.string.ok, GroupPageClickListener(8))
            }.show()
        }
    } else {
        Toast.makeText(fragment.requireContext(), R.string.err_system, Toast.LENGTH_SHORT).show()
    }
}
