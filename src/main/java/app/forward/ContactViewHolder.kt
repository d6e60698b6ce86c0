/*
 * Holds the views of one contact row in a RecyclerView fed by MultiTypeAdapter, looking each view
 * up once when the holder is built. Taps on the row's llRoot layout go to a ClickDispatcher of
 * kind 0 that is given the adapter and this holder.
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

class ContactViewHolder(
    adapter: MultiTypeAdapter,
    itemView: View, )
    : RecyclerView.ViewHolder(itemView) {
    val contactName: TextView =itemView.findViewById(R.id.tvContactName)
    val avatar: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val cardView: CardView=itemView.findViewById(R.id.cardView)
    val nameFirst: EmojiTextView =itemView.findViewById(R.id.tvNameFirst)
    val selectBox: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
    init {

        itemView.findViewById<LinearLayout>(R.id.llRoot).setOnClickListener(
            ClickDispatcher(
                0,
                adapter,
                this
            )
        )
        // The check box does not handle taps itself, so its checked state is left to whatever the
        // row's click handling does with it.
        selectBox.isClickable = false
    }
}
