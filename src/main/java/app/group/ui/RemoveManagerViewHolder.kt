package app.group.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.forward.MultiTypeAdapter2
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.vanniktech.emoji.EmojiTextView

/**
 * Avatar and name taps both open the member, and the remove icon confirms first. All three
 * listeners share this holder, so the position is read when clicked, not when bound.
 */
class RemoveManagerViewHolder(adapter: MultiTypeAdapter2, itemView: View) :
    RecyclerView.ViewHolder(itemView) {


    val nameView: TextView = itemView.findViewById(R.id.tvContactName)
    val avatarView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val serviceView: ImageView = itemView.findViewById(R.id.imgService)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val firstNameView: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        avatarView.setOnClickListener(MemberClickListener(adapter, this, 0))
        nameView.setOnClickListener(MemberClickListener(adapter, this,1))
        itemView.findViewById<ImageView>(R.id.imgRemoveManager).setOnClickListener(
            MemberClickListener(adapter, this,2)
        )
    }
}
