package namecard

import android.view.View
import app.util5.WebSocketManager
import com.py.hichat.chat.namecard.ActivitySendNameCard
import com.py.hichat.websocket.enum_.EnumChatType

/**
 * The name-card screen's controls: 0 clears the search box, 1 goes back, 2 sends the chosen
 * contact's card to the chats the screen was opened for (all of them at once for a broadcast) and
 * closes the screen.
 */
class NameCardClickListener(private val activity: ActivitySendNameCard, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.mBinding.inputField?.setText("")
            1 -> activity.finish()
            else -> {
                val contact = activity.contact ?: return
                if (WebSocketManager.instance == null) {
                    synchronized(WebSocketManager::class.java) {
                        WebSocketManager.instance = WebSocketManager()
                    }
                }
                val manager = WebSocketManager.instance ?: return
                val type = EnumChatType.CLI_CONTACT_CARD.type
                if (activity.isBroadcast) {
                    manager.sendBatchText(type, contact.contactId, activity.chatIds)
                } else {
                    // The chat page hands its member id without the "u" that sendUserText puts on.
                    for (chatId in activity.chatIds) {
                        manager.sendUserText(chatId, contact.contactId, type)
                    }
                }
                activity.finish()
            }
        }
    }
}
