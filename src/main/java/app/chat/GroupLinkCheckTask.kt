/*
 * Validates an invitation link with the server on the IO dispatcher and acts on the reply in the
 * dialog that started the check. An empty data list means the link passed. The link is then sent
 * over the websocket as a group or a user invitation, chosen by the dialog's mIsGroup, and the
 * dialog closes. A non-empty list is shown in the subtitle as one formatted line per entry.
 */
package app.chat

import app.util5.AppGlobals
import com.py.hichat.R
import android.view.View
import android.widget.Toast
import app.util2.AppUtils
import app.util5.WebSocketManager
import com.py.hichat.models.ModelGroupLinkCheck
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupLinkCheckTask(
    private val fragment: GroupLinkDialogFragment,
    private val link: String
) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) { AppGlobals.apiClient.validateGroupLink(link) }
        // If the dialog was detached while waiting, the reply is dropped, because the binding and
        // context used below need an attached fragment.
        if (!fragment.isAdded) return
        if (response.isNotEmpty()) {
            val result = AppUtils.parseJson(ModelGroupLinkCheck::class.java, response) as ModelGroupLinkCheck
            when (result.code) {
                200 -> {
                    if (result.data.isEmpty()) {
                        fragment.binding.subtitleText.visibility = View.GONE
                        if (fragment.mIsGroup) {
                            // The websocket manager is created here if no instance exists yet, and
                            // the same step repeats on the user branch.
                            if (WebSocketManager.instance == null) {
                                synchronized(WebSocketManager::class.java) {
                                    WebSocketManager.instance = WebSocketManager()
                                }
                            }
                            val wsManager = WebSocketManager.instance
                            wsManager?.sendGroupText(fragment.mChatId, link, EnumChatType.CLI_GROUP_INVITATION_LINK.type, ArrayList())
                        } else {
                            if (WebSocketManager.instance == null) {
                                synchronized(WebSocketManager::class.java) {
                                    WebSocketManager.instance = WebSocketManager()
                                }
                            }
                            val wsManager = WebSocketManager.instance
                            wsManager?.sendUserText(fragment.mChatId, link, EnumChatType.CLI_USER_GROUP_INVITATION_LINK.type)
                        }
                        fragment.dismiss()
                    } else {
                        // Entries are joined with a newline between them and none after the last,
                        // so two entries give two lines with no trailing break.
                        val sb = StringBuilder()
                        for (i in result.data.indices) {
                            if (result.data.size == 1 || i == result.data.size - 1) {
                                sb.append(String.format(fragment.getString(R.string.group_link_error_format), result.data[i]))
                            } else {
                                sb.append(String.format(fragment.getString(R.string.group_link_error_format), result.data[i])).append("\n")
                            }
                        }
                        fragment.binding.subtitleText.text = sb.toString()
                        fragment.binding.subtitleText.visibility = View.VISIBLE
                    }
                }
                // A 401 closes the dialog silently. Any other code shows the reply's string
                // resource as a toast and keeps the dialog open.
                401 -> fragment.dismiss()
                else -> {
                    Toast.makeText(fragment.requireContext(), fragment.getString(result.strRes), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // An empty response shows a generic parse-error toast and leaves the dialog open.
            Toast.makeText(fragment.requireContext(), R.string.JsonExceptionMsg, Toast.LENGTH_SHORT).show()
        }
    }
}
