/*
 * Holds the views of one pinned message row and wires its click and long-click handlers as it is
 * built. Properties and the init block run top to bottom, and each attaches a
 * PinHistoryActionListener or PinHistoryLongClickListener. The code passed to each listener tells
 * the handler which view was touched. Read-only aliases further down expose the same views under
 * the names the adapter's binding code uses.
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

class PinnedMessageHolder(val adapter :HistoryAdapter,itemView: View) : RecyclerView.ViewHolder(itemView) {



    val playAudioLayout : LinearLayout = itemView.findViewById(R.id.llPlayAudio)

    /**
     * run is called on the rlContent container, which receives the row's click and long-click
     * handlers. Its result is the last expression, the tvMsgContent text view, so contentText
     * refers to the text view, not the container.
     */
    val contentText : EmojiTextView = itemView.findViewById<LinearLayout>(R.id.rlContent).run {

        // The holder is handed to listeners while still under construction, so fields declared
        // further down are not yet assigned here; a listener must read them only when an event
        // arrives.
        setOnClickListener(PinHistoryActionListener(this@PinnedMessageHolder,adapter,0))
        setOnLongClickListener(PinHistoryLongClickListener(this@PinnedMessageHolder,adapter,1))

        itemView.findViewById<EmojiTextView>(R.id.tvMsgContent).also{
            it.setOnLongClickListener(PinHistoryLongClickListener(this@PinnedMessageHolder,adapter,4))
        }

    }

    val fileIcon : ImageView =  itemView.findViewById(R.id.imgFileIcon)

    val fileInfoLayout : LinearLayout = itemView.findViewById(R.id.llFileInfo)


    val fileNameText : TextView = itemView.findViewById<TextView>(R.id.tvFileName).also{
        it.setOnLongClickListener(PinHistoryLongClickListener(this,adapter,2))
    }


    val fileSizeText :TextView = itemView.findViewById<TextView>(R.id.tvSize).also{
        it.setOnLongClickListener(PinHistoryLongClickListener(this,adapter,3))
    }

    val playAudioIcon : ImageView  = itemView.findViewById(R.id.imgPlayAudio)

    val meterTime : Chronometer =  itemView.findViewById(R.id.meterTime)

    val transformationLayout : TransformationLayout = itemView.findViewById(R.id.transformationLayout)


    val picView : SimpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.sdvPic).also{
        it.setOnLongClickListener(PinHistoryLongClickListener(this,adapter,5))
    }

    val timeText : TextView =  itemView.findViewById(R.id.tvMsgTime)
    val dateLayout : RelativeLayout = itemView.findViewById(R.id.rlDate)
    val dateText : TextView = itemView.findViewById(R.id.tvMsgDate)
    val joinText : TextView = itemView.findViewById(R.id.tvMsgJoin)


    val msgBlockLayout : LinearLayout= itemView.findViewById(R.id.llMsgBlock)

    /**
     * Runs between picView and videoLayout in declaration order, so only the views declared above
     * it are assigned yet.
     */
    init {
        itemView.findViewById<RelativeLayout>(R.id.rlToMsg).also{
            it.setOnClickListener(PinHistoryActionListener(this,adapter,1))
        }
        // looked up but not used by this holder
        val replyBlockLayout :LinearLayout =  itemView.findViewById(R.id.llReplyBlock)
        // The reply contact picture is hidden for every row built by this holder.
        itemView.findViewById<SimpleDraweeView>(R.id.sdvReplyContactPic).also{
            it.visibility = View.GONE
        }
    }

    val videoLayout : RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rlVideoMsg).also{
        it.setOnClickListener(PinHistoryActionListener(this,adapter,2))
        it.setOnLongClickListener(PinHistoryLongClickListener(this,adapter,0))
    }

    val videoLinkView : SimpleDraweeView =  itemView.findViewById(R.id.sdvVideoLink)


    val videoTimeText : TextView =  itemView.findViewById(R.id.tvVideoTime)

    val previewFailText : TextView =  itemView.findViewById(R.id.tvPreviewFail)

    val forwardIcon : LinearLayout =  itemView.findViewById(R.id.imgForward)

    /**
     * Nullable because findViewById returns null when the layout has no cardView, so layouts
     * without it can still build this holder.
     */
    val cardView  : CardView? = itemView.findViewById(R.id.cardView)

    // HistoryAdapter binds this row under the layout's view names; each is the view above.
    val msg_layout get() = msgBlockLayout
    val file_download_btn get() = fileIcon
    val file_layout get() = fileInfoLayout
    val audio_layout get() = playAudioLayout
    val text_msg get() = contentText
    val image_message_layout get() = picView
    val video_layout get() = videoLayout
    val top_video get() = previewFailText
    val video_thumb get() = videoLinkView
    val video_time get() = videoTimeText
    val date_header_layout get() = dateLayout
    val date_header get() = dateText
    val chat_time_txt get() = timeText
    val fileNameTV get() = fileNameText
    val fileSizeTV get() = fileSizeText
    val forward_msg get() = forwardIcon
    // Looked up by id: the row layouts lack llCallBlock and cardObdeLorBlock so far.
    val call_layout: View get() = itemView.findViewById(R.id.llCallBlock)
    /**
     * Like call_layout, this is a getter that searches on each access, so construction does not
     * need the id; being declared non-null, it throws a NullPointerException if read on a layout
     * without the id.
     */
    val obdeLorLayout: CardView get() = itemView.findViewById(R.id.cardObdeLorBlock)
}
