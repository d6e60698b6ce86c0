/*
 * Holds the views of one sent-message row, each looked up once by id from itemView when the holder
 * is built, so binding code reads fields instead of searching the view tree again. The init block
 * turns off the selection box's own click handling. It then hangs three AssistantSentClickListener
 * instances on the content area, the name card check text and the video area, all sharing this
 * holder and its adapter. A second set of getters exposes the same view objects under other names,
 * and obdeLorLayout is the one view resolved on each read.
 */
package app.chat.history

import android.view.View
import android.widget.Chronometer
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.custom_view.SmoothCheckBoxWithBg
import com.skydoves.transformationlayout.TransformationLayout
import com.vanniktech.emoji.EmojiTextView

/**
 * The adapter passed here is the one handed to every click listener created in init.
 */
class AssistantSentViewHolder(
    val adapter: HistoryAdapter,
    itemView: View
) :
    RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * Constant 0 naming this row type; CompactMessageViewHolder.viewType also holds 0, so the
         * value alone does not tell the two holders apart.
         */
        const val viewType = 0
    }

    val playAudioLayout: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
     val fileIcon: ImageView =itemView.findViewById(R.id.imgFileIcon)
     /**
      * The !! makes construction fail at once with a NullPointerException if tvMsgContent is
      * missing from the inflated layout; pic and msgTime fail the same way.
      */
     val msgContent =itemView.findViewById<EmojiTextView>(R.id.tvMsgContent)!!
     val fileInfo: LinearLayout =itemView. findViewById(R.id.llFileInfo)
     val fileName: TextView =itemView.findViewById(R.id.tvFileName)
     val fileSize: TextView = itemView.findViewById(R.id.tvSize)
     val sentIcon: ImageView = itemView.findViewById(R.id.imgSent)
     val playAudioIcon: ImageView = itemView.findViewById(R.id.imgPlayAudio)
     val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)
     val loadingBar: ProgressBar = itemView.findViewById(R.id.pbLoading)
     val sendFailIcon: ImageView = itemView.findViewById(R.id.imgSendFail)
     val forwardIcon: LinearLayout = itemView.findViewById(R.id.imgForward)
    val transformationLayout: TransformationLayout =    itemView. findViewById(R.id.transformationLayout)

     val pic =itemView.findViewById<SimpleDraweeView>(R.id.sdvPic)!!
     val msgTime = itemView.findViewById<TextView>(R.id.tvMsgTime)!!
     val dateLayout: RelativeLayout = itemView.findViewById(R.id.rlDate)
     val msgDate: TextView = itemView.findViewById(R.id.tvMsgDate)
     val msgRoot: RelativeLayout = itemView.findViewById(R.id.rlMsgRoot)
     val msgJoin: TextView = itemView.findViewById(R.id.tvMsgJoin)
     val selectCheckBox: SmoothCheckBoxWithBg = itemView.findViewById(R.id.cbIsSelected)
     val replyBlock: LinearLayout = itemView.findViewById(R.id.llReplyBlock)
     val replyContactPic: SimpleDraweeView = itemView.findViewById(R.id.sdvReplyContactPic)
     val replyChatName: TextView = itemView.findViewById(R.id.tvReplyChatName)
     val replyMsg: EmojiTextView = itemView.findViewById(R.id.tvReplyMsg)
     val replyPic: SimpleDraweeView = itemView.findViewById(R.id.sdvReplyPic)
    val line: View =  itemView.findViewById(R.id.vLine)

     val callBlock: LinearLayout = itemView.findViewById(R.id.llCallBlock)
     val callTypeTitle: TextView = itemView.findViewById(R.id.tvCallTypeTitle)
     val callTypeText: TextView = itemView.findViewById(R.id.tvCallTypeText)
     val callTypeIcon: ImageView = itemView.findViewById(R.id.imgCallType)

    val nameCardLayout: LinearLayout = itemView.findViewById(R.id.llNameCard)
     val nameCardPic: SimpleDraweeView = itemView.findViewById(R.id.sdvNameCardPic)
     val nameCardName: TextView = itemView.findViewById(R.id.tvNameCardName)
     val nameCardServiceIcon: ImageView = itemView.findViewById(R.id.imgNameCardService)
     val nameCardView: CardView = itemView.findViewById(R.id.cardViewNameCard)
     val nameFirstNameCard: TextView = itemView.findViewById(R.id.tvNameFirstNameCard)

    val videoMsg: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
     val videoLink: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
     val videoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
     val previewFail: TextView = itemView.findViewById(R.id.tvPreviewFail)
     val grid: GridLayout = itemView.findViewById(R.id.gridLayout)
     /**
      * fileCard is the only nullable view field, so a layout without cardFile still builds this
      * holder and binding code must handle null there.
      */
     val fileCard: CardView? = itemView.findViewById(R.id.cardFile)

    init{
        // contentLayout and nameCardCheck stay local because they are needed only to attach
        // listeners; nothing else in the holder refers to them.
        val contentLayout: LinearLayout = itemView.findViewById(R.id.rlContent)
        val nameCardCheck: TextView = itemView.findViewById(R.id.tvNameCardCheck)
        // Clearing isClickable stops the checkbox from handling taps itself, so a tap on it is not
        // consumed by the box.
        selectCheckBox.isClickable=false
        // The third argument tells the shared listener class which view was tapped: 0 for content,
        // 1 for the name card check text, 2 for video. These values must stay in step with how
        // AssistantSentClickListener reads them.
        contentLayout.setOnClickListener(AssistantSentClickListener(this, adapter, 0))
        nameCardCheck.setOnClickListener(AssistantSentClickListener(this, adapter, 1))
        videoMsg.setOnClickListener(AssistantSentClickListener(this, adapter, 2))
    }

    // HistoryAdapter binds this row under the layout's view names; each is the view above.
    val msg_layout get() = msgRoot
    val tip_text get() = msgJoin
    val file_download_btn get() = fileIcon
    val file_layout get() = fileInfo
    val audio_layout get() = playAudioLayout
    val text_msg get() = msgContent
    val image_message_layout get() = pic
    val video_layout get() = videoMsg
    val group_link_container get() = grid
    val call_layout get() = callBlock
    val contact_card_layout get() = nameCardLayout
    val call_info get() = callTypeTitle
    val call_duration_info get() = callTypeText
    val call_image get() = callTypeIcon
    val contact_profile_icon get() = nameCardView
    val contact_image get() = nameCardPic
    val emoji_first_icon get() = nameFirstNameCard
    val contact_name get() = nameCardName
    val contact_cs get() = nameCardServiceIcon
    val replied_layout get() = replyBlock
    val reply_msg_layout get() = line
    val reply_task_icon get() = replyContactPic
    val replied_nick_name get() = replyChatName
    val replied_image get() = replyPic
    val replied_title get() = replyMsg
    val iv_read_sent get() = sentIcon
    val sending_msg_view get() = loadingBar
    val resend_msg_layout get() = sendFailIcon
    /**
     * reaction_layout returns the selection checkbox, and reply_msg_layout above returns the vLine
     * divider, so binding code using those names acts on those views.
     */
    val reaction_layout get() = selectCheckBox
    val top_video get() = previewFail
    val video_thumb get() = videoLink
    val video_time get() = videoTime
    val date_header_layout get() = dateLayout
    val date_header get() = msgDate
    val chat_time_txt get() = msgTime
    val fileNameTV get() = fileName
    val fileSizeTV get() = fileSize
    val forward_msg get() = forwardIcon
    // Looked up by id: the sent-row layout lacks cardObdeLorBlock so far.
    val obdeLorLayout: CardView get() = itemView.findViewById(R.id.cardObdeLorBlock)
}
