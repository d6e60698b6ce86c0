/*
 * Caches a manager row's views and binds three MemberClickListeners sharing the adapter and this
 * holder: avatar (mode 0) and name (mode 1) both open the member through the host fragment, while
 * the remove icon (mode 2) only asks for confirmation, and removal happens after the dialog is
 * confirmed.
 */
package app.group.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.forward.SearchableListAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.vanniktech.emoji.EmojiTextView

class ManagerRemoveViewHolder(adapter: SearchableListAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {


    val name: TextView = itemView.findViewById(R.id.tvContactName)
    val avatar: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val letterLayout: CardView = itemView.findViewById(R.id.cardView)
    val letterText: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        avatar.setOnClickListener(MemberClickListener(adapter, this, 0))
        name.setOnClickListener(MemberClickListener(adapter, this,1))
        itemView.findViewById<ImageView>(R.id.imgRemoveManager).setOnClickListener(
            MemberClickListener(adapter, this,2)
        )
    }
}
