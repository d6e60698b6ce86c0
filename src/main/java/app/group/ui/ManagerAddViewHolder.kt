/*
 * Caches the name, avatar, service icon and letter-placeholder views of a contact row and attaches
 * its click handlers once, when the holder is built: the whole row gets a GroupPageClickListener,
 * and the add-manager icon gets a ClickDispatcher given the adapter and this holder.
 */
package app.group.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.chat.tasks.GroupPageClickListener
import app.forward.ClickDispatcher
import app.forward.SearchableListAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.vanniktech.emoji.EmojiTextView

class ManagerAddViewHolder(adapter: SearchableListAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {


    val name: TextView = itemView.findViewById(R.id.tvContactName)
    val avatar: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val letterLayout: CardView = itemView.findViewById(R.id.cardView)
    val letterText: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        itemView.findViewById<LinearLayout>(R.id.llRoot).setOnClickListener(GroupPageClickListener(3))
        itemView.findViewById<ImageView>(R.id.imgAddManager).setOnClickListener(ClickDispatcher(25, adapter,this))
    }

    companion object {
        /**
         * Compile-time constant exposed on the class; nothing in this file reads it.
         */
        const val viewTypeManager = 0

    }
}
