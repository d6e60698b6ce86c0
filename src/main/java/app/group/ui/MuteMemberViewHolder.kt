/*
 * Caches the views of a member row that has a mute hint label and a selection checkbox, and routes
 * taps on the whole row to a ClickDispatcher given this holder and the adapter, in that order.
 */
package app.group.ui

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

class MuteMemberViewHolder(adapter: SearchableListAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {


    val name: TextView = itemView.findViewById(R.id.tvContactName)
    val banLabel: TextView = itemView.findViewById(R.id.tvMuteHint)
    val avatar: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val checkBox: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val letterLayout: CardView = itemView.findViewById(R.id.cardView)
    val letterText: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        itemView.findViewById<LinearLayout>(R.id.llRoot).setOnClickListener(
            ClickDispatcher(26, this, adapter)
        )
        // The checkbox itself ignores taps, so it cannot toggle independently of the row's handler
        // and its checked state is left to code.
        checkBox.setClickable(false)
    }
}
