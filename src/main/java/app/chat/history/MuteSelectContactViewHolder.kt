/*
 * Holds the views of one selectable contact row in a SearchableListAdapter list. A click anywhere
 * on the llRoot container goes to a ClickDispatcher with code 17, this holder and the adapter. The
 * checkbox itself ignores clicks, so selection changes only through that row click. The getters at
 * the end expose card, nameFirst and nameText under the names the adapter binds.
 */
package app.chat.history

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.forward.SearchableListAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.custom_view.SmoothCheckBox
import com.vanniktech.emoji.EmojiTextView

class MuteSelectContactViewHolder(
    adapter: SearchableListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val nameText: TextView = itemView.findViewById(R.id.tvContactName)
    val avatar: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val checkBox: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val card: CardView = itemView.findViewById(R.id.cardView)
    val nameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        itemView.findViewById<LinearLayout>(R.id.llRoot).setOnClickListener(ClickDispatcher(17, this, adapter))
        // With the checkbox not clickable, taps on it are not handled by the box and fall to the
        // row's listener instead.
        checkBox.isClickable = false
    }

    // SearchableListAdapter binds this row under these names; each is the view above.
    val letterLayout get() = card
    val letterText get() = nameFirst
    val name get() = nameText
}
