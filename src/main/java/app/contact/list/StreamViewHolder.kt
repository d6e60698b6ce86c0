/*
 * Caches a stream row's views for MultiTypeAdapter. Taps on the whole llRoot row go to
 * ClickDispatcher with code 19, along with this holder and the adapter. Here the root is a
 * LinearLayout, while in PreviewViewHolder it is a ConstraintLayout.
 */
package app.contact.list

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.forward.ClickDispatcher
import app.forward.MultiTypeAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R

class StreamViewHolder(
    adapter: MultiTypeAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val root: LinearLayout = itemView.findViewById(R.id.llRoot)
    val picture: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val subtitle: TextView = itemView.findViewById(R.id.tvStreamSubtitle)
    val name: TextView = itemView.findViewById(R.id.tvStreamName)

    init {
        root.setOnClickListener(ClickDispatcher(19, this, adapter))
    }
}
