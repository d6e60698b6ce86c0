/*
 * Keeps references to the views of one selectable contact row so they are found only once per
 * inflated item. It connects the row root to a click dispatcher built with code 18.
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

class ContactSelectViewHolder(
    adapter: SearchableListAdapter?,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The views are resolved during construction. Any id absent from the item layout yields null,
     * and assigning that null to these non-null fields throws immediately.
     */
    private val root: LinearLayout = itemView.findViewById(R.id.llRoot)
    val nameView: TextView = itemView.findViewById(R.id.tvContactName)
    val avatarView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val checkBox: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val firstLetterView: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        // This dispatcher takes code 18 with the holder first and the adapter second, the reverse
        // of the order in the sibling holders.
        root.setOnClickListener(ClickDispatcher(18, this, adapter))
        // The checkbox gets no clicks of its own, so the row listener is the only click handler
        // set up here.
        checkBox.setClickable(false)
    }
}
