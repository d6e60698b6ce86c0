/*
 * Caches the preview row's views for MatchListAdapter when its viewType is not 0. Taps anywhere on
 * llRoot go to ClickDispatcher with code 21. The title field is read from tvStreamSubtitle and the
 * subtitle field from tvStreamName.
 */
package app.contact.list

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.forward.ClickDispatcher
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R

class PreviewViewHolder(
    adapter: MatchListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val root: ConstraintLayout = itemView.findViewById(R.id.llRoot)
    val thumbnail: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val title: TextView = itemView.findViewById(R.id.tvStreamSubtitle)
    val subtitle: TextView = itemView.findViewById(R.id.tvStreamName)

    init {
        root.setOnClickListener(ClickDispatcher(21, this, adapter))
    }
}
