/*
 * Adapts AssistantListFragment callbacks, with mode deciding how the result is read. Mode 0
 * expects a ResponseRecentChatList and processes it in RecentChatLoadTask on the fragment's
 * lifecycleScope. Other modes expect a nullable string resource id and show it in a dialog.
 */
package app.chat.tasks

import androidx.lifecycle.lifecycleScope
import com.py.hichat.websocket.response.ResponseRecentChatList
import kotlinx.coroutines.launch

class RecentChatCallback(
    @JvmField val fragment: AssistantListFragment,
    @JvmField val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (mode) {

            0 -> {
                val chatList = result as ResponseRecentChatList
                val host = fragment
                // lifecycleScope cancels the task when the fragment's lifecycle is destroyed.
                host.lifecycleScope.launch { RecentChatLoadTask(host, chatList).run() }
            }

            else -> {
                val errorRes = result as Int?
                if ((errorRes != null && errorRes != -1)) {
                    val errorResId = errorRes!!.toInt()
                    val host = fragment
                    val message = host.getString(errorResId)

                    host.showMessageDialog(message)
                    // The toast value is reset to -1, which the check above skips, so the same
                    // error is not shown again.
                    host.viewModel.toast.value = -1
                }
            }
        }

    }
}
