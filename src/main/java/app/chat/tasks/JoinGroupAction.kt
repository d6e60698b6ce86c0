/*
 * The action fetches GroupLinkCoroutine's reply on the IO dispatcher and reacts only if the
 * fragment is still added. A 200 code opens the group chat page with the group id, name and icon,
 * then finishes the hosting activity. Any other code shows a confirm dialog with the server's
 * message. An empty reply shows a system-error toast.
 */
package app.chat.tasks

import androidx.core.os.bundleOf
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.GroupMarketData
import app.util5.MediaHelperHolder
import app.util2.AppUtils
import app.util5.DialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JoinGroupAction {
    suspend operator fun invoke(self: MarketGroupFragment, data: GroupMarketData) {
        val result = withContext(Dispatchers.IO, GroupLinkCoroutine(data, null) as suspend CoroutineScope.() -> String)
        // Once the fragment is detached, requireContext and requireActivity would throw, so the
        // whole result is dropped.
        if (self.isAdded) {
            // The progress dialog is dismissed before the reply is examined, so it closes on
            // success and on failure alike.
            self.dismissDialog()
            if (result.isNotEmpty()) {
                val response = AppUtils.parseJson(ResponseBean::class.java, result)
                if (response.code == 200) {
                    MediaHelperHolder.startActivity(
                        self.requireContext(),
                        ActivityGroupChatPage::class.java,
                        bundleOf(
                            Pair("KEY_GROUP", data.groupId),
                            Pair("KEY_GROUP_NAME", data.groupName),
                            Pair("KEY_GROUP_ICON", data.icon)
                        )
                    )
                    // Finishing the host activity means that back navigation from the group page
                    // does not return to the market list.
                    self.requireActivity().finish()
                } else {
                    val dialogBuilder = DialogBuilder(self.requireActivity())
                    dialogBuilder.iconType = 1
                    dialogBuilder.setTitle(response.strRes)
                    dialogBuilder.setPositiveButton(R.string.confirm, GroupPageClickListener(8))
                    dialogBuilder.show()
                }
            } else {
                self.showToast(self.getString(R.string.err_system))
            }
        }
    }
}
