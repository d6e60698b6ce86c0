/*
 * Runs one UI-side action when run() is called, chosen by the integer kind given to the
 * constructor. The target and payload are cast to whatever types that kind expects, so a
 * mismatched pair fails with a ClassCastException. Kind 11 runs a wrapped Runnable at background
 * priority. The other kinds dismiss loading indicators or dialogs and show error text, refresh
 * chat lists, or remove deleted messages. Any kind not listed falls through to an error-code
 * lookup for a recent-chat fragment.
 */
package tasks

import android.graphics.SurfaceTexture
import android.os.Process
import android.view.Surface
import callback.FinishCallback
import app.chat.RecentChatFragment
import app.chat.RecentChatListFragment
import app.chat.tasks.AssistantChatFragment
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.ResponseHistory
import com.py.hichat.websocket.response.ResponseMsgMultiDelete
import com.py.hichat.R
import app.call.BaseActivity
import app.call.BaseChatFragment
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import app.audio.ChatHelper

class DispatchTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            11 -> {
                val runnable = payload as Runnable
                // Lower the thread priority; failures are ignored
                try {
                    // Priority 10 is Android's background level, and it applies to the thread
                    // calling run, so the wrapped runnable runs at that level too.
                    Process.setThreadPriority(10)
                } catch (t: Throwable) {
                }
                runnable.run()
            }
            // Kind 17 also does surface cleanup: when the target is not the assistant fragment,
            // the Surface is released before its SurfaceTexture.
            17 -> if (target is AssistantChatFragment) {
                // The assistant chat shows a server error message.
                (target as AssistantChatFragment).showMessageDialog(payload as String)
            } else {
                (target as Surface).release()
                (payload as SurfaceTexture).release()
            }
            22 -> (target as FinishCallback).invoke(payload as String)
            24 -> {
                val activity = target as BaseActivity
                activity.dismissLoading()
                activity.showToast(activity.getString(R.string.open_file_error_msg))
            }
            25 -> {
                val fragment = target as BaseChatFragment
                fragment.dismissDialog()
                fragment.showMessageDialog(fragment.getString(R.string.open_file_error_msg))
            }
            27 -> {
                val page = payload as ActivityChatPage
                val targetArray = (target as ResponseMsgMultiDelete).targetArray
                // A null target array skips both removal and reload; otherwise each listed id is
                // removed first and the page reloads once at the end.
                if (targetArray != null) {
                    for (i in 0 until targetArray.size) {
                        page.removeMessage(targetArray[i])
                    }
                    page.reloadMessages()
                }
            }
            16 -> {
                // The assistant chat's multi-delete: every listed message leaves the list and the
                // stored chat.
                val fragment = payload as AssistantChatFragment
                (target as ResponseMsgMultiDelete).targetArray?.forEach { fragment.deleteHistoryItem(it) }
            }
            17 -> {
                // The assistant chat shows a server error message.
                val fragment = target as AssistantChatFragment
                fragment.showMessageDialog(payload as String)
            }
            28 -> {
                val fragment = target as RecentChatListFragment
                val skeleton = payload as RecyclerViewSkeletonScreen
                // The adapter is refreshed first, so the list already holds current data when the
                // skeleton placeholder is hidden.
                fragment.mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
                skeleton.hide()
            }
            else -> {
                val fragment = target as RecentChatFragment
                // The payload text must be an integer string; otherwise toInt throws
                // NumberFormatException.
                val code = (payload as ResponseHistory).text.toInt()
                // Find the message for the error code, with a fallback string
                val entries = 1..88
                var messageRes = R.string.error_unknown_error
                // Entries 1 to 88 are checked in order, and the first whose ChatHelper error code
                // equals code supplies the message; with no match, the unknown-error string stays.
                for (entry in entries) {
                    if (ChatHelper.toErrorCode(entry) == code) {
                        messageRes = ChatHelper.toStringResId(entry)
                        break
                    }
                }
                fragment.showError(fragment.getString(messageRes))
            }
        }
    }
}
