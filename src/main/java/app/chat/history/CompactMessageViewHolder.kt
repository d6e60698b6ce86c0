/*
 * Holds the views of one compact message row for GroupChatAdapter, each looked up once by id at
 * construction. It adds an audio SeekBar and a progressJob slot for the coroutine Job that drives
 * playback progress. The init block disables the selection box's own click handling and attaches
 * StreamSentClickListener to the content area and the video area. Because RecyclerView reuses
 * holders, progressJob and every view here carry state across different messages until binding
 * code resets them.
 */
package app.chat.history

import android.view.View
import android.widget.Chronometer
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.custom_view.SmoothCheckBoxWithBg
import com.skydoves.transformationlayout.TransformationLayout
import com.vanniktech.emoji.EmojiTextView
import kotlinx.coroutines.Job

class CompactMessageViewHolder(
    val adapter: GroupChatAdapter,
    itemView: View
) :
    RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * Same value as AssistantSentViewHolder.viewType, but the two holders take different adapter
         * types.
         */
        const val viewType = 0
    }

    val playAudioLayout: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
    val skbProgress: SeekBar = itemView.findViewById(R.id.skbProgress)
     val msgContent =itemView.findViewById<EmojiTextView>(R.id.tvMsgContent)!!
    /**
     * Fields marked !! throw a NullPointerException during construction if their id is missing
     * from the inflated layout.
     */
    val fileIcon = itemView.findViewById<ImageView>(R.id.imgFileIcon)!!
     val fileInfo = itemView.findViewById<LinearLayout>(R.id.llFileInfo)!!
     val fileName = itemView.findViewById<TextView>(R.id.tvFileName)!!
     val fileSize = itemView.findViewById<TextView>(R.id.tvSize)!!
    val sentIcon = itemView.findViewById<ImageView>(R.id.imgSent)!!
    val playAudioIcon: ImageView = itemView.findViewById(R.id.imgPlayAudio)
    val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)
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
     val replyServiceIcon: ImageView = itemView.findViewById(R.id.imgReplyService)
     val line: View =itemView.findViewById(R.id.vLine)

    val videoMsg: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
     val videoLink: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
     val videoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
     val previewFail: TextView = itemView.findViewById(R.id.tvPreviewFail)
     val grid: GridLayout = itemView.findViewById(R.id.gridLayout)
     val card: CardView = itemView.findViewById(R.id.cardView)
     val nameFirst=itemView.findViewById<EmojiTextView>(R.id.tvNameFirst)!!
    /** The progress loop driving this row's audio, cancelled when the row is bound again. */
    var progressJob: Job? = null
    init{
        // contentLayout is a local used only to attach the listener.
        val contentLayout: LinearLayout = itemView.findViewById(R.id.rlContent)
        selectCheckBox.isClickable=false
        // The two calls pass the holder and the adapter in opposite orders, which selects two
        // different StreamSentClickListener constructors; swapping an order routes that tap to the
        // other constructor.
        contentLayout.setOnClickListener(StreamSentClickListener(this,adapter))
        videoMsg.setOnClickListener(StreamSentClickListener(adapter,this))

    }
}
