/*
 * Holds the views of one contact row and wires its two action icons when it is created. The add
 * icon gets a ContactActionListener in mode 0 and the block icon one in mode 1, both tied to this
 * holder and its adapter. The other views are public so the adapter can fill them on each bind.
 */
package app.contact.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.forward.SearchableListAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.vanniktech.emoji.EmojiTextView

class ContactViewHolder(adapter: SearchableListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameView: TextView = itemView.findViewById(R.id.tvName)
    val avatarView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    /**
     * Kept private because their only job is to carry the listeners set in init.
     */
    private val addContactView: ImageView = itemView.findViewById(R.id.imgAddContact)
    private val blockContactView: ImageView = itemView.findViewById(R.id.imgBlockContact)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val firstLetterView: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        // Each listener looks up the holder's position at click time, so these two listeners stay
        // correct as the holder is recycled onto other rows.
        addContactView.setOnClickListener(ContactActionListener(adapter, this, 0))
        blockContactView.setOnClickListener(ContactActionListener(adapter, this, 1))
    }
}
