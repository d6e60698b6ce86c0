/*
 * Holds the views of one member row in a searchable list, looking each one up by resource id from
 * the row's root view. Taps on the row's root layout go to a ClickDispatcher built with code 21,
 * the adapter and this holder.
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
import com.vanniktech.emoji.EmojiTextView

@Suppress("unused")
class MemberViewHolder(
    adapter: SearchableListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val memberPic: SimpleDraweeView = itemView.findViewById(2131363159)
    val nickName: TextView = itemView.findViewById(2131363555)
    val userName: TextView = itemView.findViewById(2131363673)
    val serviceIcon: ImageView = itemView.findViewById(2131362473)
    val cardView: CardView = itemView.findViewById(2131361956)
    val nameFirst: EmojiTextView = itemView.findViewById(2131363549)

    init {
        val llRoot: LinearLayout = itemView.findViewById(2131362703)
        // The listener is set once when the holder is created, so rebinding the holder to another
        // row keeps the same listener.
        llRoot.setOnClickListener(ClickDispatcher(21, adapter, this))
    }

    // SearchableListAdapter binds this row under these names; each is the view above.
    val avatar get() = memberPic
    val idText get() = userName
    val letterLayout get() = cardView
    val letterText get() = nameFirst
    val name get() = nickName
}
