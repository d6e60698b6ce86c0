/*
 * Holds the views of one group member row, which GroupMemberAdapter inflates and fills on each
 * bind. It wires the row root to a click dispatcher built with code 17.
 */
package app.contact.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.forward.ClickDispatcher
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.vanniktech.emoji.EmojiTextView

class GroupMemberViewHolder(
    adapter: GroupMemberAdapter?,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val root: LinearLayout = itemView.findViewById(R.id.llRoot)
    val nameView: TextView = itemView.findViewById(R.id.tvContactName)
    /**
     * characterIcon carries the admin or manager badge. The adapter toggles onlineStatusView and
     * inviteStatusView so that at most one of them is visible.
     */
    val characterIcon: ImageView = itemView.findViewById(R.id.imgCharacter)
    val avatarView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val onlineStatusView: TextView = itemView.findViewById(R.id.tvOnlineStatus)
    val inviteStatusView: TextView = itemView.findViewById(R.id.tvInviteStatus)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val firstLetterView: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        // The dispatcher receives code 17, the adapter (which may be null) and this holder.
        root.setOnClickListener(ClickDispatcher(17, adapter, this))
    }
}
