/*
 * Holds the views of one sent pinned message row in a group pin list driven by PinHistoryAdapter.
 * Every view is looked up once at construction. Click and long-press listeners are wired there
 * with an integer kind, and each listener receives this holder and the adapter. The holder is a
 * TransformationLayoutHost that hands back its TransformationLayout, and its collapse does
 * nothing. The getters at the end expose the same views under the names the adapter binds with.
 */
package app.chat.history

import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.skydoves.transformationlayout.TransformationLayout
import com.vanniktech.emoji.EmojiTextView

/**
 * owner is not used by the holder itself beyond passing it to every listener, so taps reach the
 * adapter.
 */
class GroupPinnedSentViewHolder(
    val owner: PinHistoryAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView), TransformationLayoutHost {

    /**
     * Views typed non-null make construction throw if the layout lacks that id. Only extraLayout
     * and cardView may be absent.
     */
    val playAudioLayout: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
    val contentLayout: LinearLayout = itemView.findViewById(R.id.rlContent)
    val msgContent: EmojiTextView = itemView.findViewById(R.id.tvMsgContent)
    val fileIcon: ImageView = itemView.findViewById(R.id.imgFileIcon)
    val fileInfoLayout: LinearLayout = itemView.findViewById(R.id.llFileInfo)
    val fileName: TextView = itemView.findViewById(R.id.tvFileName)
    val fileSize: TextView = itemView.findViewById(R.id.tvSize)
    val sentIcon: ImageView = itemView.findViewById(R.id.imgSent)
    val playAudioIcon: ImageView = itemView.findViewById(R.id.imgPlayAudio)
    val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)
    /**
     * This view is looked up by a raw resource id and typed nullable, so a layout without it
     * leaves null instead of throwing.
     */
    val extraLayout: LinearLayout? = itemView.findViewById(2131363079)
    val transformation: TransformationLayout = itemView.findViewById(R.id.transformationLayout)
    val picView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val msgTime: TextView = itemView.findViewById(R.id.tvMsgTime)
    val dateLayout: RelativeLayout = itemView.findViewById(R.id.rlDate)
    val msgDate: TextView = itemView.findViewById(R.id.tvMsgDate)
    val msgBlock: RelativeLayout = itemView.findViewById(R.id.rlMsgBlock)
    val msgJoin: TextView = itemView.findViewById(R.id.tvMsgJoin)
    val videoMsgLayout: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
    val videoLinkPic: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
    val videoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
    val previewFail: TextView = itemView.findViewById(R.id.tvPreviewFail)
    val forwardButton: LinearLayout = itemView.findViewById(R.id.imgForward)
    /**
     * This view is likewise nullable and looked up by a raw id. Callers must handle null.
     */
    val cardView: CardView? = itemView.findViewById(2131362863)

    init {
        // rlToMsg and the reply avatar are only needed during setup, so they are held in locals
        // and not kept as fields.
        val rlToMsg = itemView.findViewById<RelativeLayout>(R.id.rlToMsg)
        val replyContactPic = itemView.findViewById<SimpleDraweeView>(R.id.sdvReplyContactPic)
        // Short taps use GroupPinnedClickListener kinds 0 to 2, one per view. Long presses use
        // PinnedLongClickListener kinds 0 to 5, so each source view reaches the listener with its
        // own code.
        contentLayout.setOnClickListener(GroupPinnedClickListener(this, owner, 0))
        contentLayout.setOnLongClickListener(PinnedLongClickListener(this, owner, 1))
        fileName.setOnLongClickListener(PinnedLongClickListener(this, owner, 2))
        fileSize.setOnLongClickListener(PinnedLongClickListener(this, owner, 3))
        msgContent.setOnLongClickListener(PinnedLongClickListener(this, owner, 4))
        // Long-pressing the picture uses kind 5, distinct from the text and file fields.
        picView.setOnLongClickListener(PinnedLongClickListener(this, owner, 5))
        // The reply avatar is hidden for every pinned row whatever the bound
        // data.
        replyContactPic.visibility = View.GONE
        // The reply strip gets click kind 1. The video block below gets click kind 2 and also
        // long-press kind 0.
        rlToMsg.setOnClickListener(GroupPinnedClickListener(this, owner, 1))
        videoMsgLayout.setOnClickListener(GroupPinnedClickListener(this, owner, 2))
        videoMsgLayout.setOnLongClickListener(PinnedLongClickListener(this, owner, 0))
    }

    /**
     * This row has no expanded state, so collapse is a no-op.
     */
    override fun collapse() {
    }

    /**
     * The same TransformationLayout instance that was cached at construction is returned on every
     * call.
     */
    override fun getTransformationLayout(): TransformationLayout {
        return transformation
    }

    // PinHistoryAdapter binds this row under these names; each is the view above.
    val audioLayout get() = playAudioLayout
    val bubbleLayout get() = msgBlock
    val dateText get() = msgDate
    val fileLayout get() = fileInfoLayout
    val fileNameText get() = fileName
    val fileSizeText get() = fileSize
    val forwardLayout get() = forwardButton
    val messageImage get() = picView
    val messageText get() = msgContent
    val readStatus get() = sentIcon
    val timeText get() = msgTime
    val videoDuration get() = videoTime
    val videoLayout get() = videoMsgLayout
    val videoOverlay get() = previewFail
    val videoThumbnail get() = videoLinkPic
    /**
     * Unlike the fields above, rlRoot searches the view tree on every read rather than being
     * cached.
     */
    val rlRoot get() = itemView.findViewById<ViewGroup>(R.id.rlRoot)
}
