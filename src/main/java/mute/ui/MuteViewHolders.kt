package mute.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.contact.list.MixedListAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.custom_view.SmoothCheckBox
import com.vanniktech.emoji.EmojiTextView

/**
 * A muted contact's row (item_group_invite) in ActivityMute's contact tab: picture or first-letter
 * badge, customer-service mark, name and the selection box. A tap on the row toggles the box
 * (ClickDispatcher 7), so the box itself is not clickable.
 */
class MuteContactViewHolder(adapter: MixedListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val pictureView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val firstLetterView: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val nameView: TextView = itemView.findViewById(R.id.tvContactName)
    val checkBox: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)

    init {
        itemView.findViewById<LinearLayout>(R.id.llRoot).setOnClickListener(ClickDispatcher(7, this, adapter))
        checkBox.isClickable = false
    }
}

/** A muted group's row in ActivityMute's group tab; a tap toggles its box (ClickDispatcher 8). */
class MuteGroupViewHolder(adapter: MixedListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val pictureView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val firstLetterView: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)
    val nameView: TextView = itemView.findViewById(R.id.tvContactName)
    val checkBox: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)

    init {
        itemView.findViewById<LinearLayout>(R.id.llRoot).setOnClickListener(ClickDispatcher(8, this, adapter))
        checkBox.isClickable = false
    }
}
