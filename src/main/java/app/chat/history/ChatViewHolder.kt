/*
 * Holds the views of one chat list row, looked up once when the holder is built, and sends clicks
 * on the row root to a ClickDispatcher built with code 14, this holder and the MultiTypeAdapter.
 */
package app.chat.history

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.forward.MultiTypeAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.vanniktech.emoji.EmojiTextView

class ChatViewHolder(listener: MultiTypeAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * root is assigned in its declaration, which runs before the init block, so it is ready when
     * the click listener is set there.
     */
    val root: LinearLayout = itemView.findViewById(R.id.llRoot)
    val name: TextView
    val time: TextView
    val preview: EmojiTextView
    val unreadCount: TextView
    val online: TextView
    val pinned: ImageView
    val picture: SimpleDraweeView
    val onlineIcon: ImageView
    val serviceIcon: ImageView
    val bellIcon: ImageView
    val certifiedIcon: ImageView
    val assistantIcon: ImageView
    val cardView: CardView
    val nameFirst: EmojiTextView

    init {
        // Each view is declared non-null, so Kotlin checks the platform-typed findViewById result
        // on assignment, and a layout missing one of these ids fails with a NullPointerException
        // when the holder is built.
        name = itemView.findViewById(R.id.tvChatName)
        time = itemView.findViewById(R.id.tvChatTime)
        preview = itemView.findViewById(R.id.tvPreviewMsg)
        unreadCount = itemView.findViewById(R.id.tvUnReadCount)
        online = itemView.findViewById(R.id.tvOnline)
        pinned = itemView.findViewById(R.id.imgPinned)
        picture = itemView.findViewById(R.id.sdvPic)
        onlineIcon = itemView.findViewById(R.id.imgOnline)
        serviceIcon = itemView.findViewById(R.id.imgService)
        bellIcon = itemView.findViewById(R.id.imgBell)
        certifiedIcon = itemView.findViewById(R.id.imgCertified)
        assistantIcon = itemView.findViewById(R.id.imgAssistant)
        cardView = itemView.findViewById(R.id.cardView)
        nameFirst = itemView.findViewById(R.id.tvNameFirst)
        root.setOnClickListener(ClickDispatcher(14, this, listener))
    }
}
