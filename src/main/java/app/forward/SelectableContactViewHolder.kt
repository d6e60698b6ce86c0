/*
 * Holds the views of one selectable contact row, found once by id when the holder is created. A
 * click on the root layout goes to a ClickDispatcher built with 1, the adapter and this holder.
 */
package app.forward

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.custom_view.SmoothCheckBox
import com.vanniktech.emoji.EmojiTextView

class SelectableContactViewHolder(multiTypeAdapter: SearchableListAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val pic : SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val isSelected : SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
    val nameText : TextView = itemView.findViewById(R.id.tvContactName)
    val cardView : CardView = itemView.findViewById(R.id.cardView)
    val firstLetter : EmojiTextView = itemView.findViewById(R.id.tvNameFirst)
    init {
        itemView.findViewById<LinearLayout>(R.id.llRoot)
            .setOnClickListener(ClickDispatcher(1,multiTypeAdapter,this))
        // The checkbox takes no clicks itself, so a tap on it reaches the row listener, and its
        // check state has to be set from code.
        isSelected.isClickable = false
    }
}
