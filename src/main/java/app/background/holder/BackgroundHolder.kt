package app.background.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.forward.MultiTypeAdapter
import com.py.hichat.R

/**
 * A cell of the chat background grid (MultiTypeAdapter type 8). A tap opens the preview through
 * ClickDispatcher 4.
 */
class BackgroundHolder(adapter: MultiTypeAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val background: ImageView = itemView.findViewById(R.id.imgPic)

    init {
        itemView.setOnClickListener(ClickDispatcher(4, adapter, this))
    }
}
