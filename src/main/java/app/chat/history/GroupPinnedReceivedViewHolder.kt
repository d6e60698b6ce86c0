/*
 * Holds the views of one pinned-message row and wires their click and long-click listeners once,
 * when the holder is created. Each listener gets this holder, the owning adapter and an index that
 * tells it which view fired, so one listener class serves several views. Views are looked up once
 * at construction and kept in properties. The one exception is extraLayout, which is looked up
 * again on every access. The holder also acts as a TransformationLayoutHost through its private
 * transformation layout.
 */
package app.chat.history

import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.skydoves.transformationlayout.TransformationLayout
import com.vanniktech.emoji.EmojiTextView

/**
 * The adapter is kept as a property and passed to every listener created in init.
 */
class GroupPinnedReceivedViewHolder(val adapter: PinHistoryAdapter, itemView: View) : RecyclerView.ViewHolder(itemView), TransformationLayoutHost {
    /**
     * Collapsing is a no-op for this row type.
     */
    override fun collapse() {
    }

    val contentLayout: LinearLayout = itemView.findViewById(R.id.rlContent)
    val playAudioLayout: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
    val fileIcon: ImageView = itemView.findViewById(R.id.imgFileIcon)
    val fileInfoLayout: LinearLayout = itemView.findViewById(R.id.llFileInfo)
    val fileNameText: TextView = itemView.findViewById(R.id.tvFileName)
    val sizeText: TextView = itemView.findViewById(R.id.tvSize)
    val messageContentText: EmojiTextView = itemView.findViewById(R.id.tvMsgContent)
    val playAudioIcon: ImageView = itemView.findViewById(R.id.imgPlayAudio)
    val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)
    private val transformationLayout: TransformationLayout = itemView.findViewById(R.id.transformationLayout)

    /**
     * Returns the layout found once at construction.
     */
    override fun getTransformationLayout() = transformationLayout
    val picView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val msgTimeText: TextView = itemView.findViewById(R.id.tvMsgTime)
    val dateLayout: RelativeLayout = itemView.findViewById(R.id.rlDate)
    val msgDateText: TextView = itemView.findViewById(R.id.tvMsgDate)
    val msgJoinText: TextView = itemView.findViewById(R.id.tvMsgJoin)
    val msgBlockLayout: LinearLayout = itemView.findViewById(R.id.llMsgBlock)
    val contactNameText: TextView = itemView.findViewById(R.id.tvContactName)
    val contactPicView: SimpleDraweeView = itemView.findViewById(R.id.sdvContactPic)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val videoMsgLayout: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
    val videoLinkView: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
    val videoTimeText: TextView = itemView.findViewById(R.id.tvVideoTime)
    val previewFailText: TextView = itemView.findViewById(R.id.tvPreviewFail)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val nameFirstText: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)
    val forwardLayout: LinearLayout = itemView.findViewById(R.id.imgForward)
    /**
     * This is nullable because findViewById returns null when the inflated layout lacks this id.
     */
    val cardContainer: CardView? = itemView.findViewById(R.id.card_recycler_view)

    init {
        // Click indexes: 0 for the content area, 1 for rlToMsg, 2 for the video block.
        contentLayout.setOnClickListener(HistoryRowClickListener(this, adapter, 0))

        // Long-click indexes run from 0 to 5 across the content area, file name, size, message
        // text, picture and video block; each view gets its own listener instance.
        contentLayout.setOnLongClickListener(GroupPinnedReceivedLongClickListener(this, adapter, 0))
        fileNameText.setOnLongClickListener(GroupPinnedReceivedLongClickListener(this, adapter, 1))
        sizeText.setOnLongClickListener(GroupPinnedReceivedLongClickListener(this, adapter, 2))
        messageContentText.setOnLongClickListener(GroupPinnedReceivedLongClickListener(this, adapter, 3))
        picView.setOnLongClickListener(GroupPinnedReceivedLongClickListener(this, adapter, 4))
        // rlToMsg only needs its listener, so it stays a local.
        val rlToMsg: RelativeLayout = itemView.findViewById(R.id.rlToMsg)
        rlToMsg.setOnClickListener(HistoryRowClickListener(this, adapter, 1))
        videoMsgLayout.setOnClickListener(HistoryRowClickListener(this, adapter, 2))

        videoMsgLayout.setOnLongClickListener(GroupPinnedReceivedLongClickListener(this, adapter, 5))
        val replyBlock: LinearLayout = itemView.findViewById(R.id.llReplyBlock)
        val replyPic: SimpleDraweeView = itemView.findViewById(R.id.sdvReplyContactPic)
        // The reply sender's picture is hidden once, when the holder is created.
        replyPic.visibility = View.GONE
    }

    // PinHistoryAdapter binds this row under these names; each is the view above.
    val audioLayout get() = playAudioLayout
    val avatarText get() = nameFirstText
    val avatarTextLayout get() = cardView
    val bubbleLayout get() = msgBlockLayout
    val contactAvatar get() = contactPicView
    val customerServiceIcon get() = serviceIcon
    val dateText get() = msgDateText
    /**
     * Unlike the other getters, this looks the view up again on every access and may return null.
     */
    val extraLayout: LinearLayout? get() = itemView.findViewById(2131363079)
    val fileLayout get() = fileInfoLayout
    val fileSizeText get() = sizeText
    val messageImage get() = picView
    val messageText get() = messageContentText
    val timeText get() = msgTimeText
    val tvContactName get() = contactNameText
    val videoDuration get() = videoTimeText
    val videoLayout get() = videoMsgLayout
    val videoOverlay get() = previewFailText
    val videoThumbnail get() = videoLinkView
}
