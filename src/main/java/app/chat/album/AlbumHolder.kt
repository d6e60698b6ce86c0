package app.chat.album

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.forward.MultiTypeAdapter
import com.py.hichat.R

/**
 * A cell of the chat album grid (MultiTypeAdapter type 7). A tap opens the picture or video
 * through ClickDispatcher 3.
 */
class AlbumHolder(adapter: MultiTypeAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.imgPic)
    /** Shown when the picture could not be loaded. */
    val loadingLayout: LinearLayout = itemView.findViewById(R.id.llFailure)
    /** Shown once the picture has loaded. */
    val progressView: RelativeLayout = itemView.findViewById(R.id.rlSuccess)
    /** The video badge with its length, over a video's cover frame. */
    val playIcon: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
    val videoTime: TextView = itemView.findViewById(R.id.tvVideoTime)

    init {
        itemView.setOnClickListener(ClickDispatcher(3, this, adapter))
    }
}
