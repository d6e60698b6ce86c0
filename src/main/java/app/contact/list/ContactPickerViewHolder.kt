/*
 * Caches the views of one contact picker row, which has a checkbox, for reuse across binds. It
 * routes taps on the row root through a click dispatcher created with code 14.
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

class ContactPickerViewHolder(
    adapter: SearchableListAdapter?,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * All lookups happen once, at construction. A missing id in the inflated layout makes
     * findViewById return null, and that null fails when it is assigned to these non-null
     * properties.
     */
    private val root: LinearLayout = itemView.findViewById(R.id.llRoot)
    val nameView: TextView = itemView.findViewById(R.id.tvContactName)
    val avatarView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val checkBox: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val firstLetterView: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        // The root listener is built from code 14, the possibly null adapter and this holder.
        root.setOnClickListener(ClickDispatcher(14, adapter, this))
        // Turning off clicks on the checkbox leaves the row listener as the only click handler
        // wired here.
        checkBox.setClickable(false)
    }
}
