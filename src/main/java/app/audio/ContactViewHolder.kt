/*
 * Holds the views of one contact row in a RecyclerView, looked up by id once when the holder is
 * built so that binding code can reuse them without searching again. A tap on the row root goes to
 * a ClickDispatcher created with the value 12, this holder and the owning SearchableListAdapter.
 * The checkbox is made non-clickable, so it does not consume taps itself.
 */
package app.audio

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.forward.SearchableListAdapter
import app.click.ClickDispatcher
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.custom_view.SmoothCheckBox
import com.vanniktech.emoji.EmojiTextView

/**
 * The adapter is only handed on to the click listener and is not kept as a field.
 */
class ContactViewHolder(adapter: SearchableListAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val tv_name: TextView = itemView.findViewById(R.id.tvContactName)
    val iv_head_pic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val cb_select: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
    val iv_service: ImageView = itemView.findViewById(R.id.imgService)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val tv_firstName: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        val rl_root: LinearLayout = itemView.findViewById(R.id.llRoot)
        // Each holder gets its own ClickDispatcher instance, so the listener always refers to the
        // holder it was created with.
        rl_root.setOnClickListener(ClickDispatcher(12, this, adapter))
        cb_select.isClickable = false
    }
}
