/*
 * Holds the views of one contact row that has a selection checkbox, so binding code can reuse them
 * instead of searching the layout on every bind. It also attaches a click listener to the row
 * root.
 */
package app.contact.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.forward.ClickDispatcher
import app.forward.SearchableListAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.custom_view.SmoothCheckBox
import com.vanniktech.emoji.EmojiTextView

class ContactCheckViewHolder(
    adapter: SearchableListAdapter?,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each lookup runs once, when the holder is built. If the layout lacks one of these ids,
     * findViewById returns null, and assigning null to these non-null fields throws right away.
     */
    private val root: LinearLayout = itemView.findViewById(R.id.llRoot)
    val nameView: TextView = itemView.findViewById(R.id.tvContactName)
    val avatarView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val checkBox: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val firstLetterView: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        // The dispatcher is built from code 16, the adapter (which may be null) and this holder,
        // and it becomes the row's click listener.
        root.setOnClickListener(ClickDispatcher(16, adapter, this))
        // The checkbox is made non-clickable, so the root listener above is the only click handler
        // this holder sets.
        checkBox.setClickable(false)
    }
}
