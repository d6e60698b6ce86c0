package app.background.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.forward.MultiTypeAdapter
import com.qy.hailiao.R

/** A chat-background thumbnail; a tap goes through ClickDispatcher code 4 with the adapter and this holder. */
class BackgroundHolder(adapter: MultiTypeAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val background: ImageView = itemView.findViewById(R.id.imgPic)

    init {
        background.setOnClickListener(ClickDispatcher(4, adapter, this))
    }
}
