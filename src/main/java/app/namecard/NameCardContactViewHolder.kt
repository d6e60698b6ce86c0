package app.namecard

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

/**
 * A contact row of the send-name-card screen (SearchableListAdapter kind 1). A tap on the row picks
 * the contact through ClickDispatcher 8; the box only shows the choice.
 */
class NameCardContactViewHolder(adapter: SearchableListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val name: TextView = itemView.findViewById(R.id.tvContactName)
    val avatar: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val checkBox: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val letterLayout: CardView = itemView.findViewById(R.id.cardView)
    val letterText: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        itemView.findViewById<LinearLayout>(R.id.llRoot).setOnClickListener(ClickDispatcher(8, adapter, this))
        checkBox.isClickable = false
    }
}
