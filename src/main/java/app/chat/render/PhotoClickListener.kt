/*
 * Handles a tap on a photo by casting the adapter according to kind and opening that screen's
 * picture viewer. It passes the chat id and name, the normalized photo URL and the message send
 * time. It also passes the holder's transformation layout and current adapter position, which are
 * read only after a position check.
 */
package app.chat.render

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.history.HistoryChatAdapter
import app.chat.history.PinHistoryAdapter
import app.chat.history.TransformationLayoutHost
import app.util5.ChatUtils
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.models.Photo

/**
 * Click listener for a single photo. Kind 0 opens the picture viewer from the group chat, or calls
 * collapse() on the holder while multi-select mode is on. Any other kind opens the picture viewer
 * from the pinned-message list.
 */
internal class PhotoClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val historyId: String,
    private val viewHolder: RecyclerView.ViewHolder,
    private val photo: Photo,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // An unbound or removed holder reports NO_POSITION (-1), and returning here keeps the
        // later item-list lookups from indexing with -1.
        if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        when (kind) {
            0 -> {
                val historyAdapter = adapter as HistoryChatAdapter
                val activity = historyAdapter.activity
                // The send time is stored as text, and a blank value becomes "0" for parseLong,
                // while any other non-numeric text throws NumberFormatException.
                if (!activity.isMultiSelectMode) activity.openPictureViewer(
                    activity.groupId,
                    historyId,
                    (viewHolder as TransformationLayoutHost).transformationLayout,
                    viewHolder.bindingAdapterPosition,
                    activity.groupName,
                    true,
                    ChatUtils.normalizeUrl(photo.fileUrl),
                    "",
                    true,
                    "",
                    java.lang.Long.parseLong(historyAdapter.historyItems[viewHolder.bindingAdapterPosition].sendTime.ifBlank { "0" })
                )
                else (viewHolder as TransformationLayoutHost).collapse()
            }
            else -> {
                // This path skips the multi-select check, and the pinned item at this position
                // must be a ModelPinHistory, whose sendTimestamp is passed as is.
                val pinAdapter = adapter as PinHistoryAdapter
                val activity = pinAdapter.activity
                activity.openPictureViewer(
                    activity.chatId,
                    historyId,
                    (viewHolder as TransformationLayoutHost).transformationLayout,
                    viewHolder.bindingAdapterPosition,
                    activity.chatName,
                    true,
                    ChatUtils.normalizeUrl(photo.fileUrl),
                    "",
                    true,
                    "",
                    (pinAdapter.items[viewHolder.bindingAdapterPosition] as ModelPinHistory).sendTimestamp
                )
            }
        }
    }
}
