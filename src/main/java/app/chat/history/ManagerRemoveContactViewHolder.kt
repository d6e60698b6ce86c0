/*
 * Holds the views of one contact row in a SearchableListAdapter list of group managers. The views
 * are looked up once when the holder is built. The avatar, the name and the remove icon each get a
 * GroupMemberClickListener with kinds 0, 1 and 2. The getters at the end give the adapter the same
 * views under its own names.
 */
package app.chat.history

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.forward.SearchableListAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.vanniktech.emoji.EmojiTextView

class ManagerRemoveContactViewHolder(
    owner: SearchableListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * These views are typed non-null, so a layout missing any of these ids throws when the holder
     * is built.
     */
    val nameView: TextView = itemView.findViewById(R.id.tvContactName)
    val avatarView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val firstNameView: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        avatarView.setOnClickListener(GroupMemberClickListener(owner, this, 0))
        nameView.setOnClickListener(GroupMemberClickListener(owner, this, 1))
        // The remove icon is only needed for its listener, so it is not kept as a field.
        val removeIcon = itemView.findViewById<ImageView>(R.id.imgRemoveManager)
        removeIcon.setOnClickListener(GroupMemberClickListener(owner, this, 2))
    }

    // SearchableListAdapter binds this row under these names; each is the view above.
    val avatar get() = avatarView
    /**
     * letterLayout and letterText are the card and first-name views above.
     */
    val letterLayout get() = cardView
    val letterText get() = firstNameView
    val name get() = nameView
}
