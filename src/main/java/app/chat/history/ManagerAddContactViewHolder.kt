/*
 * Holds the views of one contact row in the manager-adding list and wires its clicks: the row root
 * goes to a GroupPageClickListener with code 11, and the add-manager image goes to a
 * ClickDispatcher with code 16, the SearchableListAdapter and this holder.
 */
package app.chat.history

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.chat.tasks.GroupPageClickListener
import app.click.ClickDispatcher
import app.forward.SearchableListAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.vanniktech.emoji.EmojiTextView

class ManagerAddContactViewHolder(listener: SearchableListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val contactName: TextView = itemView.findViewById(R.id.tvContactName)
    val picture: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val nameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        // root and checkBox are only needed to attach listeners, so they stay local to init and
        // are not exposed as properties.
        val root: LinearLayout = itemView.findViewById(R.id.llRoot)
        val checkBox: ImageView = itemView.findViewById(R.id.imgAddManager)

        root.setOnClickListener(GroupPageClickListener(11))
        checkBox.setOnClickListener(ClickDispatcher(16, listener, this))
    }

    companion object {
        const val defaultValue: Int = 0
    }

    // SearchableListAdapter binds this row under these names; each is the view above.
    val avatar get() = picture
    val letterLayout get() = cardView
    val letterText get() = nameFirst
    val name get() = contactName
}
