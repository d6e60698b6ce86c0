/*
 * Holds the views of one shared-contact row in MultiTypeListAdapter, found once when the holder is
 * built, and sends taps on the row's root layout to a ClickDispatcher.
 */
package app.chat.history

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.vanniktech.emoji.EmojiTextView
import feedback.MultiTypeListAdapter

class ShareContactViewHolder(adapter: MultiTypeListAdapter, itemView: View):
    RecyclerView.ViewHolder(itemView){
    val nameView = itemView.findViewById<TextView>(R.id.tvContactName)
    val avatarView = itemView.findViewById<SimpleDraweeView>(R.id.sdvPic)
    val iconView = itemView.findViewById<ImageView>(R.id.imgService)
    val cardView = itemView.findViewById<CardView>(R.id.cardView)
    val firstNameView = itemView.findViewById<EmojiTextView>(R.id.tvNameFirst)

    init {
        // The arguments here are the adapter and then the holder, the reverse of
        // ContactViewHolder's order.
        itemView.findViewById<LinearLayout>(R.id.llRoot).setOnClickListener(ClickDispatcher(20, adapter, this))
    }
}
