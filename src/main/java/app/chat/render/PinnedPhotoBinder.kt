/*
 * Fills one image view with a photo for a history item. It then makes a long press on that image
 * act as a long press on the message's content layout, so both spots share one handler.
 */
package app.chat.render

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.chatmessage.ChatMessageHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.models.ChatV2Model
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.models.Photo
import com.py.hichat.websocket.response.HistoryItem

/**
 * Binds a photo to its image view through ChatMessageHelper.bindPhoto and forwards long clicks on
 * the image to the content layout.
 */
internal class PinnedPhotoBinder(
    private val adapter: RecyclerView.Adapter<*>,
    private val item: HistoryItem,
    private val history: ModelPinHistory,
    private val chatModel: ChatV2Model,
    private val viewHolder: RecyclerView.ViewHolder,
    private val layout: LinearLayout
) : (SimpleDraweeView, Photo) -> Unit {

    override fun invoke(simpleDraweeView: SimpleDraweeView, photo: Photo) {
        ChatMessageHelper.bindPhoto(adapter, item, history, simpleDraweeView, photo, chatModel, viewHolder, false)
        // Kind 1 calls performLongClick on the layout and returns its result, so the layout's own
        // long-click handling decides whether the event is consumed.
        simpleDraweeView.setOnLongClickListener(
            ContentLongClickListener(1, layout))
    }
}
