/*
 * Holds the views of one group row, found once when the holder is built, and sends the row's taps
 * to ClickDispatcher 8 with this holder and the adapter.
 */
package mute.ui

import android.view.View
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
 * A group row of the mute-groups list: the row toggles the group's selection (ClickDispatcher 8).
 */
class MuteGroupViewHolder(adapter: MixedListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    val nameView: TextView = itemView.findViewById(R.id.tvContactName)
    val pictureView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val checkBox: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val firstLetterView: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        itemView.findViewById<LinearLayout>(R.id.llRoot).setOnClickListener(ClickDispatcher(8, this, adapter))
        // A non-clickable box lets its taps fall through to the row's listener, so tapping the box
        // acts the same as tapping the row.
        checkBox.setClickable(false)
    }
}
