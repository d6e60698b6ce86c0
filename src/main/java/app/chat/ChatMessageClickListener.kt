/*
 * Handles a tap on a chat message view by calling openReportFeedback on ActivityChatPage with the
 * message held at construction and the page's current contactName.
 */
package app.chat

import android.view.View
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.Chat

class ChatMessageClickListener(
    private val comp: ActivityChatPage,
    private val webSocketMessage: Chat,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val webSocketMessage = this.webSocketMessage
        if (mode != 0) {
            comp.openReportFeedback(webSocketMessage, comp.contactName)
        } else {
            comp.openReportFeedback(webSocketMessage, comp.contactName)
        }
    }
}
