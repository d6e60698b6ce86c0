package app.chat.render

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.history.GroupReceivedViewHolder
import app.chat.history.HistoryChatAdapter
import app.util5.ChatUtils
import com.py.hichat.models.ChatV2Model

/**
 * Click listener for a file message: while the adapter is in select mode it calls collapse() on the
 * holder, otherwise it passes the document's normalized URL to the activity. Both kinds behave the same.
 */
internal class FileClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val viewHolder: RecyclerView.ViewHolder,
    private val chatContent: ChatV2Model,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Both kinds require a HistoryChatAdapter, and in select mode a GroupReceivedViewHolder; any
     * other type throws ClassCastException.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val historyAdapter = adapter as HistoryChatAdapter
                // In select mode a tap only collapses the holder, and sendFileByLink is never
                // called.
                if (historyAdapter.inSelectMode) {
                    (viewHolder as GroupReceivedViewHolder).also {
                        it.collapse()
                    }
                } else historyAdapter.activity.sendFileByLink(ChatUtils.normalizeUrl(chatContent.document!!.fileUrl))
            }
            else -> {
                val historyAdapter = adapter as HistoryChatAdapter
                if (historyAdapter.inSelectMode) (viewHolder as GroupReceivedViewHolder).collapse()
                    else historyAdapter.activity.sendFileByLink(ChatUtils.normalizeUrl(chatContent.document!!.fileUrl))
            }
        }
    }
}
