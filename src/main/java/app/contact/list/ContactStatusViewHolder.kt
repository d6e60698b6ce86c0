/*
 * Caches the views of one contact row that shows online status: name, initial card, photo, service
 * and certified icons. It has no checkbox, and taps on the row root go to a click dispatcher built
 * with code 15.
 */
package app.contact.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import app.forward.ClickDispatcher
import app.forward.SearchableListAdapter
import com.py.hichat.R
import com.vanniktech.emoji.EmojiTextView

class ContactStatusViewHolder(
    adapter: SearchableListAdapter?,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Every view is looked up once, when the holder is created. If an id is missing from the
     * layout, the null result throws on assignment to these non-null fields.
     */
    private val root: LinearLayout = itemView.findViewById(R.id.llRoot)
    val nameView: EmojiTextView = itemView.findViewById(R.id.tvContactName)
    val onlineStatusView: TextView = itemView.findViewById(R.id.tvOnlineStatus)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val firstLetterView: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)
    val contactImage: ImageFilterView = itemView.findViewById(R.id.imgContact)
    val certifiedIcon: ImageView = itemView.findViewById(R.id.imgCertified)

    init {
        // The holder comes before the adapter in this call, and the adapter may be null.
        root.setOnClickListener(ClickDispatcher(15, this, adapter))
    }
}
