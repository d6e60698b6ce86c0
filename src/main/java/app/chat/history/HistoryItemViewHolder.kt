/*
 * Holds the views of one chat-history row in ChatHistoryAdapter and wires their click and
 * long-click listeners, each listener given this holder, the adapter and a view number.
 * toggleSelection works off the row's current adapter position. It reads the HistoryItem there,
 * tells the activity the new selected state through toggleMultiSelect, flips chat.isSelected and
 * asks the adapter to rebind the row. In forward mode it refuses to add a selection once the
 * activity already holds 10, but a selected row can always be deselected.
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
import com.py.hichat.websocket.response.HistoryItem
import com.skydoves.transformationlayout.TransformationLayout
import com.vanniktech.emoji.EmojiTextView

/**
 * The adapter must hold a HistoryItem at every position toggleSelection reads. Its activity
 * supplies isForwardMode, forwardSelections and toggleMultiSelect.
 */
class HistoryItemViewHolder(
    val adapter: ChatHistoryAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each lookup runs once per holder, at construction. A field with an explicit non-null type
     * fails right here if the layout lacks that id. The three inferred fields at the end get no
     * such check.
     */
    val playAudioLayout: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
    val fileIcon: ImageView = itemView.findViewById(R.id.imgFileIcon)
    val msgContent: EmojiTextView = itemView.findViewById(R.id.tvMsgContent)
    val fileInfoLayout: LinearLayout = itemView.findViewById(R.id.llFileInfo)
    val fileName: TextView = itemView.findViewById(R.id.tvFileName)
    val fileSize: TextView = itemView.findViewById(R.id.tvSize)
    val sentIcon: ImageView = itemView.findViewById(R.id.imgSent)
    val playAudioIcon: ImageView = itemView.findViewById(R.id.imgPlayAudio)
    val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)
    val loading: ProgressBar = itemView.findViewById(R.id.pbLoading)
    val sendFailIcon: ImageView = itemView.findViewById(R.id.imgSendFail)
    val forwardLayout: LinearLayout = itemView.findViewById(R.id.imgForward)
    val transformationLayout: TransformationLayout =
        itemView.findViewById(R.id.transformationLayout)
    val picView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val msgTime: TextView = itemView.findViewById(R.id.tvMsgTime)
    val dateLayout: RelativeLayout = itemView.findViewById(R.id.rlDate)
    val msgDate: TextView = itemView.findViewById(R.id.tvMsgDate)
    val msgRoot: RelativeLayout = itemView.findViewById(R.id.rlMsgRoot)
    val joinText: TextView = itemView.findViewById(R.id.tvMsgJoin)
    val selectCheckBox: SmoothCheckBoxWithBg = itemView.findViewById(R.id.cbIsSelected)
    val replyBlock: LinearLayout = itemView.findViewById(R.id.llReplyBlock)
    val replyChatName: TextView = itemView.findViewById(R.id.tvReplyChatName)
    val replyMsg: EmojiTextView = itemView.findViewById(R.id.tvReplyMsg)
    val replyPic: SimpleDraweeView = itemView.findViewById(R.id.sdvReplyPic)
    val replyLine: View = itemView.findViewById(R.id.vLine)
    val callBlock: LinearLayout = itemView.findViewById(R.id.llCallBlock)
    val callTypeTitle: TextView = itemView.findViewById(R.id.tvCallTypeTitle)
    val callTypeText: TextView = itemView.findViewById(R.id.tvCallTypeText)
    val callTypeIcon: ImageView = itemView.findViewById(R.id.imgCallType)
    val nameCardLayout: LinearLayout = itemView.findViewById(R.id.llNameCard)
    val nameCardPic: SimpleDraweeView = itemView.findViewById(R.id.sdvNameCardPic)
    val nameCardName: TextView = itemView.findViewById(R.id.tvNameCardName)
    val nameCardServiceIcon: ImageView = itemView.findViewById(R.id.imgNameCardService)
    val nameCardView: CardView = itemView.findViewById(R.id.cardViewNameCard)
    val nameCardFirstName: TextView = itemView.findViewById(R.id.tvNameFirstNameCard)
    val videoMsgLayout: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
    val videoLinkPic: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
    val videoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
    val previewFail: TextView = itemView.findViewById(R.id.tvPreviewFail)
    val gridLayout: GridLayout = itemView.findViewById(R.id.gridLayout)
    val badgeIcon = itemView.findViewById<ImageView>(R.id.badge_icon)
    val selectCard = itemView.findViewById<CardView>(R.id.select_card)
    val replyCard = itemView.findViewById<CardView>(R.id.reply_card)


    init {
        // These three views are looked up only to attach listeners or to hide them, so no field
        // keeps them.
        val contentLayout: LinearLayout = itemView.findViewById(R.id.rlContent)
        val replyContactPic: SimpleDraweeView = itemView.findViewById(R.id.sdvReplyContactPic)
        val nameCardCheck: TextView = itemView.findViewById(R.id.tvNameCardCheck)

        // The checkbox does not take taps itself, so it cannot change state apart from the row's
        // listeners.
        selectCheckBox.isClickable = false
        // The integer tells each listener which view fired. HistoryRowActionListener and
        // PrivateSentLongClickListener number their views separately. Both argument orders, (holder,
        // adapter) and (adapter, holder), are used, so both constructors must exist.
        msgRoot.setOnClickListener(HistoryRowActionListener(this, adapter, 3))
        contentLayout.setOnClickListener(HistoryRowActionListener(this, adapter, 1))
        // contentLayout carries both a click listener and a long-click listener. Because the two
        // listener classes count separately, the 3 on msgRoot and the 3 on fileName name different
        // cases.
        contentLayout.setOnLongClickListener(PrivateSentLongClickListener(adapter, this, 2))
        fileName.setOnLongClickListener(PrivateSentLongClickListener(adapter, this, 3))
        fileSize.setOnLongClickListener(PrivateSentLongClickListener(adapter, this, 4))
        fileIcon.setOnLongClickListener(PrivateSentLongClickListener(adapter, this, 5))
        replyBlock.setOnLongClickListener(PrivateSentLongClickListener(adapter, this, 6))
        picView.setOnLongClickListener(PrivateSentLongClickListener(adapter, this, 7))
        // The view is hidden once here, and since no field keeps it, nothing in this class shows
        // it again.
        replyContactPic.visibility = View.GONE
        nameCardLayout.setOnLongClickListener(PrivateSentLongClickListener(adapter, this, 8))
        nameCardCheck.setOnClickListener(HistoryRowActionListener(adapter, this, 2))
        videoMsgLayout.setOnClickListener(HistoryRowActionListener(adapter, this,0))
        videoMsgLayout.setOnLongClickListener(PrivateSentLongClickListener(adapter, this, 0))
        // Only selectCard gets long-click number 1. Number 0 goes to videoMsgLayout, which also
        // has a click listener.
        selectCard.setOnLongClickListener(PrivateSentLongClickListener(adapter, this, 1))

    }

    /**
     * A row being removed or not yet laid out reports NO_POSITION (-1). Skipping it keeps the list
     * from being indexed at -1.
     */
    fun toggleSelection() {
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            val list = adapter.items
            val modelMultiDelList =
                ModeMultiDelList(true, (list[bindingAdapterPosition] as HistoryItem).chat.historyId)

            val activity = adapter.activity
            // At the cap, an unselected row is refused silently: with 10 selections and isSelected
            // false, the method returns and changes nothing. With isSelected true, the row passes
            // and gets deselected.
            if (activity.isForwardMode) {
                // No more than 10 items may be selected in this mode
                if (activity.forwardSelections.size
                    >= 10 && !(list[bindingAdapterPosition] as HistoryItem).chat.isSelected
                ) {
                    return
                } else {
                    // The activity receives the state the row is about to take, computed before
                    // chat.isSelected is flipped. Reordering these steps would invert what the
                    // activity records.
                    activity.toggleMultiSelect(
                        modelMultiDelList, !(list[bindingAdapterPosition] as HistoryItem).chat.isSelected
                    )
                    val chat =
                        (list[bindingAdapterPosition] as HistoryItem).chat
                    chat.isSelected = !chat.isSelected
                    // Rebinding redraws the row so its views reflect the flipped flag.
                    adapter.notifyItemChanged(bindingAdapterPosition)
                    return
                }
            }
            // Outside forward mode there is no cap, and the same three steps run.
            activity.toggleMultiSelect(
                modelMultiDelList, !(list[bindingAdapterPosition] as HistoryItem).chat.isSelected
            )
            val chat = (list[bindingAdapterPosition] as HistoryItem).chat
            chat.isSelected = !chat.isSelected
            adapter.notifyItemChanged(bindingAdapterPosition)
        }
    }

}
