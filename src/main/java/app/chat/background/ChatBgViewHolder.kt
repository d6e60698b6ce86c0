/*
 * Holds the image and frame views of one background tile, and routes taps on the image to a
 * ClickDispatcher built with the adapter and this holder.
 */
package app.chat.background

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.click.ClickDispatcher
import app.forward.MultiTypeAdapter

class ChatBgViewHolder(adapter: MultiTypeAdapter,  view: View) : RecyclerView.ViewHolder(view) {
    val picView: ImageFilterView = view.findViewById(R.id.imgPic)
    val backgroundLayout: RelativeLayout = view.findViewById(R.id.rlBG)
    init {
        picView.setOnClickListener(
            ClickDispatcher(
                24,
                adapter,
                this
            )
        )
    }
}
