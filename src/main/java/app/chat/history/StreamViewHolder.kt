/*
 * Holds the views of a stream row in a trading list, found by id once at creation. Taps on the
 * llRoot layout go to a ClickDispatcher built with code 22, this holder and the adapter.
 */
package app.chat.history

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.trading.ui.TradingListAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.vanniktech.emoji.EmojiTextView

/**
 * The adapter is only a constructor parameter, not a property, so after creation it is reachable
 * only through the dispatcher.
 */
class StreamViewHolder(
    adapter: TradingListAdapter,
    itemView: View
) :
    RecyclerView.ViewHolder(itemView) {
    val groupNameText: TextView = itemView.findViewById(R.id.tvGroupName)
    val streamSubtitleText: TextView = itemView.findViewById(R.id.tvStreamSubtitle)
    val streamNameText: TextView = itemView.findViewById(R.id.tvStreamName)
    val streamPicture: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val liveLabel: TextView = itemView.findViewById(R.id.tvLive)
    val streamCard: CardView = itemView.findViewById(R.id.cardView)
    val nameFirstText: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        itemView.findViewById<LinearLayout>(R.id.llRoot)
            .setOnClickListener(
                ClickDispatcher(
                    22,
                    this,
                    adapter
                )
            )
    }
}
