/*
 * Holds the views of one sent message row in a HistoryAdapter list and wires its listeners in
 * init. Clicks go to PrivatePinnedClickListener and long clicks to
 * PrivatePinnedSentLongClickListener. Each listener gets this holder, the adapter and an integer
 * code telling which view fired. Views found once at construction are exposed again under the
 * layout-style names the adapter uses, while the last two properties search the view tree on every
 * access.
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

class PrivatePinnedSentViewHolder(
    val adapter: HistoryAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val playAudioLayout: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
    val messageContent: EmojiTextView = itemView.findViewById(R.id.tvMsgContent)
    val fileIcon: ImageView = itemView.findViewById(R.id.imgFileIcon)
    val fileInfoLayout: LinearLayout = itemView.findViewById(R.id.llFileInfo)
    val fileName: TextView = itemView.findViewById(R.id.tvFileName)
    val fileSize: TextView = itemView.findViewById(R.id.tvSize)
    val sentIcon: ImageView = itemView.findViewById(R.id.imgSent)
    val playAudioIcon: ImageView = itemView.findViewById(R.id.imgPlayAudio)
    val audioTimer: Chronometer = itemView.findViewById(R.id.meterTime)
    val transformationLayout: TransformationLayout = itemView.findViewById(R.id.transformationLayout)
    val picture: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val messageTime: TextView = itemView.findViewById(R.id.tvMsgTime)
    val dateLayout: RelativeLayout = itemView.findViewById(R.id.rlDate)
    val messageDate: TextView = itemView.findViewById(R.id.tvMsgDate)
    val messageBlock: RelativeLayout = itemView.findViewById(R.id.rlMsgBlock)
    val joinText: TextView = itemView.findViewById(R.id.tvMsgJoin)
    val videoMessageLayout: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
    val videoLinkPicture: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
    val videoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
    val previewFailText: TextView = itemView.findViewById(R.id.tvPreviewFail)
    val forwardIcon: LinearLayout = itemView.findViewById(R.id.imgForward)
    /**
     * The only view here typed as nullable, so a layout without card_view leaves it null.
     */
    val cardView: CardView? = itemView.findViewById(R.id.card_view)

    init {
        // The rlContent container uses code 0 for both click and long click. The child views below
        // carry their own long-click codes.
        val replyContainer = itemView.findViewById<LinearLayout>(R.id.rlContent)
        replyContainer.setOnClickListener(
            PrivatePinnedClickListener(
                this,
                adapter,
                0
            )
        )
        replyContainer.setOnLongClickListener(
            PrivatePinnedSentLongClickListener(
                this,
                adapter,
                0
            )
        )

        // The file name, file size, text and picture get long-click codes 1 to 4. A long press on
        // one of these reports its own code rather than the container's code 0.
        fileName.setOnLongClickListener(PrivatePinnedSentLongClickListener(this, adapter, 1))
        fileSize.setOnLongClickListener(PrivatePinnedSentLongClickListener(this, adapter, 2))
        messageContent.setOnLongClickListener(PrivatePinnedSentLongClickListener(this, adapter, 3))
        picture.setOnLongClickListener(PrivatePinnedSentLongClickListener(this, adapter, 4))

        // The reply contact picture is hidden for every row built by this holder.
        val progressBar = itemView.findViewById<SimpleDraweeView>(R.id.sdvReplyContactPic)
        progressBar.visibility = View.GONE

        // Tapping the rlToMsg area sends click code 1.
        itemView.findViewById<RelativeLayout>(R.id.rlToMsg)
            .setOnClickListener(PrivatePinnedClickListener(this, adapter, 1))

        // The video block uses click code 2 and long-click code 5.
        videoMessageLayout.setOnClickListener(PrivatePinnedClickListener(this, adapter, 2))
        videoMessageLayout.setOnLongClickListener(PrivatePinnedSentLongClickListener(this, adapter, 5))
    }

    // HistoryAdapter binds this row under the layout's view names; each is the view above.
    val msg_layout get() = messageBlock
    val file_download_btn get() = fileIcon
    val file_layout get() = fileInfoLayout
    val audio_layout get() = playAudioLayout
    val text_msg get() = messageContent
    val image_message_layout get() = picture
    val video_layout get() = videoMessageLayout
    val iv_read_sent get() = sentIcon
    val top_video get() = previewFailText
    val video_thumb get() = videoLinkPicture
    val video_time get() = videoTime
    val date_header_layout get() = dateLayout
    val date_header get() = messageDate
    val chat_time_txt get() = messageTime
    val fileNameTV get() = fileName
    val fileSizeTV get() = fileSize
    val forward_msg get() = forwardIcon
    // Looked up by id: the row layouts lack llCallBlock and cardObdeLorBlock so far.
    val call_layout: View get() = itemView.findViewById(R.id.llCallBlock)
    val obdeLorLayout: CardView get() = itemView.findViewById(R.id.cardObdeLorBlock)
}
