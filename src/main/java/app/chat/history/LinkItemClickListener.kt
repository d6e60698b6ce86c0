package app.chat.history

import android.view.View
import app.chat.tasks.AssistantChatFragment
import com.py.hichat.models.ModelLinkMsgItem

/**
 * Both kinds open the group-join flow. The entry at index must be a ModelLinkMsgItem and the host
 * must be an AssistantChatFragment, otherwise the casts throw.
 */
class LinkItemClickListener(
    private val owner: HistoryAdapter,
    private val linkItems: ArrayList<*>,
    private val index: Int,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = owner
                val items = linkItems
                (adapter.host as AssistantChatFragment).openGroupJoin(items[index] as ModelLinkMsgItem)
            }
            else -> {
                val adapter = owner
                val items = linkItems
                (adapter.host as AssistantChatFragment).openGroupJoin(items[index] as ModelLinkMsgItem)
            }
        }
    }
}
