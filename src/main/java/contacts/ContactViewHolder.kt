/*
 * Holds the views of one contact row, each looked up by id once when the holder is built, and
 * routes taps on the root layout to a ClickDispatcher that is given the adapter and this holder.
 */
package contacts

import app.click.ClickDispatcher
import app.contact.list.MixedListAdapter
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.custom_view.SmoothCheckBox
import com.vanniktech.emoji.EmojiTextView

class ContactViewHolder(adapter: MixedListAdapter, itemView: View): RecyclerView.ViewHolder(itemView) {

    val nameView: TextView = itemView.findViewById(R.id.tvContactName)
    val pictureView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val checkBox: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val initialView: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        val rootLayout: LinearLayout = itemView.findViewById(R.id.llRoot)
        rootLayout.setOnClickListener(ClickDispatcher(5, adapter, this))
        // The checkbox is made non-clickable, so it does not handle taps itself.
        checkBox.setClickable(false)
    }



}
