/*
 * Click listener that hands one group message to the page's report feedback screen. The page and
 * the message are fixed at construction, so a listener reports only the message it was built for.
 * The action value does nothing but pick a branch of the when, and the branches all make the same
 * call.
 */
package app.chat.tasks

import android.view.View
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.Chat

class GroupReportClickListener(
    private val page: ActivityGroupChatPage,
    private val chat: Chat,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        // Local copies of the constructor values, which each branch below reads.
        val msg = chat
        val grp = page
        // Every action value, including any outside 0..4, opens report feedback with the message
        // and its displayNickname.
        when (action) {
            0 -> {
                grp.openReportFeedback(msg, msg.displayNickname)
            }
            1 -> {
                grp.openReportFeedback(msg, msg.displayNickname)
            }
            2 -> {
                grp.openReportFeedback(msg, msg.displayNickname)
            }
            3 -> {
                grp.openReportFeedback(msg, msg.displayNickname)
            }
            4 -> {
                grp.openReportFeedback(msg, msg.displayNickname)
            }
            else -> {
                grp.openReportFeedback(msg, msg.displayNickname)
            }
        }
    }
}
