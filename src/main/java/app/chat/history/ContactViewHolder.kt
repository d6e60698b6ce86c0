/*
 * Holds the views of one contact row in SearchableListAdapter's list and sends taps on the row's
 * root layout to a ClickDispatcher, which gets both this holder and the adapter. The views are
 * looked up once, when the holder is built, so each later bind reuses the same references.
 */
package app.chat.history

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.forward.SearchableListAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.custom_view.SmoothCheckBox
import com.vanniktech.emoji.EmojiTextView

class ContactViewHolder(adapter: SearchableListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameView = itemView.findViewById<TextView>(R.id.tvContactName)
    val avatarView = itemView.findViewById<SimpleDraweeView>(R.id.sdvPic)
    val checkBox = itemView.findViewById<SmoothCheckBox>(R.id.cbIsSelected)
    val iconView = itemView.findViewById<ImageView>(R.id.imgService)
    val cardView = itemView.findViewById<CardView>(R.id.cardView)
    val firstNameView = itemView.findViewById<EmojiTextView>(R.id.tvNameFirst)

    init {
        itemView.findViewById<LinearLayout>(R.id.llRoot).setOnClickListener(ClickDispatcher(19, this, adapter))
        // The checkbox does not take taps itself, so a tap on it falls through to the root
        // layout's listener.
        checkBox.isClickable = false
    }

    // SearchableListAdapter binds this row under these names; each is the view above.
    val avatar get() = avatarView
    val letterLayout get() = cardView
    val letterText get() = firstNameView
    val name get() = nameView
    val serviceIcon get() = iconView
}
