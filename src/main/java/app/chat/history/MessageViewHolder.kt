/*
 * Holds the views of one chat history row, looked up once by id when the holder is created, and
 * wires their click and long-click listeners to GroupSentClickListener and
 * GroupSentLongClickListener with an integer code for the view that fired. As a
 * TransformationLayoutHost it exposes its TransformationLayout, and its collapse method toggles
 * the row's selection. Selection flips isSelected in the adapter's historyItems, reports the new
 * state to the activity through toggleMultiSelect and redraws the row. The adapter's activity and
 * item list are shared state that this holder reads and changes.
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
import com.py.hichat.models.ModeMultiDelList
import com.skydoves.transformationlayout.TransformationLayout
import com.vanniktech.emoji.EmojiTextView

class MessageViewHolder(
    val adapter: HistoryChatAdapter,
    itemView: View
) :
    RecyclerView.ViewHolder(itemView), TransformationLayoutHost {
    val playAudioLayout: LinearLayout = itemView.findViewById(R.id.llPlayAudio)

    val contentLayout: LinearLayout = itemView.findViewById(R.id.rlContent)
    val messageText: EmojiTextView = itemView.findViewById(R.id.tvMsgContent)

    val fileIcon: ImageView = itemView.findViewById(R.id.imgFileIcon)
    val fileInfoLayout: LinearLayout = itemView.findViewById(R.id.llFileInfo)
    val fileNameText: TextView = itemView.findViewById(R.id.tvFileName)
    val fileSizeText: TextView = itemView.findViewById(R.id.tvSize)

    val bubbleLayout = itemView.findViewById<LinearLayout>(R.id.bubbleLayout)

    val sentIcon: ImageView = itemView.findViewById(R.id.imgSent)

    val playAudioIcon: ImageView = itemView.findViewById(R.id.imgPlayAudio)

    val recordingTimer: Chronometer = itemView.findViewById(R.id.meterTime)

    val loadingBar: ProgressBar = itemView.findViewById(R.id.pbLoading)
    val sendFailIcon: ImageView = itemView.findViewById(R.id.imgSendFail)
    val forwardButton: LinearLayout = itemView.findViewById(R.id.imgForward)
    /**
     * Kept private and exposed only through getTransformationLayout, which the
     * TransformationLayoutHost interface requires.
     */
    private val transformationLayout: TransformationLayout =
        itemView.findViewById(R.id.transformationLayout)

    override fun getTransformationLayout() = transformationLayout

    val picture: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val timeText: TextView = itemView.findViewById(R.id.tvMsgTime)
    val dateLayout: RelativeLayout = itemView.findViewById(R.id.rlDate)
    val dateText: TextView = itemView.findViewById(R.id.tvMsgDate)
    val msgRootLayout: RelativeLayout = itemView.findViewById(R.id.rlMsgRoot)
    val joinText: TextView = itemView.findViewById(R.id.tvMsgJoin)
    val selectCheckBox: SmoothCheckBoxWithBg = itemView.findViewById(R.id.cbIsSelected)


    //reply
    val replyBlock: LinearLayout = itemView.findViewById(R.id.llReplyBlock)
    val replyAvatar: SimpleDraweeView = itemView.findViewById(R.id.sdvReplyContactPic)
    val replyNameText: TextView = itemView.findViewById(R.id.tvReplyChatName)
    val replyMsgText: EmojiTextView = itemView.findViewById(R.id.tvReplyMsg)
    val replyPicture: SimpleDraweeView = itemView.findViewById(R.id.sdvReplyPic)
    val replyServiceIcon: ImageView = itemView.findViewById(R.id.imgReplyService)
    val divider: View = itemView.findViewById(R.id.vLine)

    //video
    val videoLayout: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
    val videoThumbnail: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
    val videoTimeText: TextView = itemView.findViewById(R.id.tvVideoTime)
    val previewFailText: TextView = itemView.findViewById(R.id.tvPreviewFail)

    //image
    val gridLayout: GridLayout = itemView.findViewById(R.id.gridLayout)
    val mediaIcon = itemView.findViewById<ImageView>(R.id.mediaIcon)
    val cardOne = itemView.findViewById<CardView>(R.id.cardOne)
    val cardTwo = itemView.findViewById<CardView>(R.id.cardTwo)
    val cardView: CardView = itemView.findViewById(R.id.cardView)

    val nameFirstText: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    // Toggles the selection of this message; at most 10 can be selected in forward mode
    override fun collapse() {
        // bindingAdapterPosition is NO_POSITION when the holder has no current position in its
        // adapter, so indexing historyItems would be invalid and the toggle is ignored.
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            val modeDelList = ModeMultiDelList(true, adapter.historyItems[bindingAdapterPosition].chat.historyId)
            if (adapter.activity.forwardMode) {
                // The cap blocks only new selections: with 10 ids already in forwardTargetIds, an
                // unselected row returns early, while a selected row can still be deselected,
                // bringing the count to 9.
                if (adapter.activity.forwardTargetIds.size >= 10 && !adapter.historyItems[bindingAdapterPosition].chat.isSelected) {
                    return
                }
                // toggleMultiSelect gets the new state, computed by negating isSelected before the
                // next line flips it; swapping the two lines would pass the old state.
                adapter.activity.toggleMultiSelect(modeDelList, !adapter.historyItems[bindingAdapterPosition].chat.isSelected)
                adapter.historyItems[bindingAdapterPosition].chat.isSelected = !adapter.historyItems[bindingAdapterPosition].chat.isSelected
                // Rebinds only this row so it is redrawn with the flipped isSelected.
                adapter.notifyItemChanged(bindingAdapterPosition)
            } else {
                // Outside forward mode there is no cap; the toggle is otherwise the same.
                adapter.activity.toggleMultiSelect(modeDelList, !adapter.historyItems[bindingAdapterPosition].chat.isSelected)
                adapter.historyItems[bindingAdapterPosition].chat.isSelected = !adapter.historyItems[bindingAdapterPosition].chat.isSelected
                adapter.notifyItemChanged(bindingAdapterPosition)
            }
        }
    }

    init {
        // Made non-clickable so a tap on the checkbox is not consumed by it.
        selectCheckBox.isClickable = false
        // The integer picks the action inside the shared listener classes; a code is only unique
        // within one class, as 0 is used here for the root click and again for the video
        // long-click.
        msgRootLayout.setOnClickListener(GroupSentClickListener(adapter, this, 0))
        // contentLayout uses the other GroupSentClickListener constructor, holder first and with
        // no code.
        contentLayout.setOnClickListener(GroupSentClickListener(this, adapter))
        // Long-click codes 4 to 9 each mark a different view, so one listener class can tell them
        // apart.
        contentLayout.setOnLongClickListener(GroupSentLongClickListener(adapter, this, 4))
        fileIcon.setOnLongClickListener(GroupSentLongClickListener(adapter, this, 5))
        replyBlock.setOnLongClickListener(GroupSentLongClickListener(adapter, this, 6))
        fileNameText.setOnLongClickListener(GroupSentLongClickListener(adapter, this, 7))
        fileSizeText.setOnLongClickListener(GroupSentLongClickListener(adapter, this, 8))
        picture.setOnLongClickListener(GroupSentLongClickListener(adapter, this, 9))
        // The video layout gets both a click (2) and a long-click (0); cardOne gets only a
        // long-click (3), while cardTwo, cardView and gridLayout get no listener here.
        videoLayout.setOnClickListener(GroupSentClickListener(adapter, this, 2))
        videoLayout.setOnLongClickListener(GroupSentLongClickListener(adapter, this, 0))
        cardOne.setOnLongClickListener(GroupSentLongClickListener(adapter, this, 3))
    }
}
