/*
 * Holds one participant row's views, looked up once from the item view, among them a SurfaceView
 * and separate avatar, default-face and anonymous-face images.
 */
package app.voip.group

import android.content.Context
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.tasks.ChatActionClickListener
import app.forward.MultiTypeAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.chat.voip.ActivityZegoGroup

class ParticipantViewHolder(adapter: MultiTypeAdapter, itemView: View)
    : RecyclerView.ViewHolder(itemView)
{
    /**
     * Each of these ids must exist in the item layout passed in.
     */
    val videoView: SurfaceView = itemView.findViewById(R.id.remoteUserView)
    val avatarView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val defaultFaceView: ImageView = itemView.findViewById(R.id.imgDefaultFace)
    val anonyFaceView: ImageView = itemView.findViewById(R.id.imgAnonyFace)
    val nameView: TextView = itemView.findViewById(R.id.tvName)
    val micView: ImageView = itemView.findViewById(R.id.imgMic)
    val kickView: ImageView = itemView.findViewById(R.id.imgKick)
    val serviceView: ImageView = itemView.findViewById(R.id.imgService)
    init {
        // The adapter's context must be an ActivityZegoGroup; otherwise one of these casts throws
        // while the holder is being built.
        val context = adapter.context as Context
        // The kick image is the only view given a listener here; the listener is built once per
        // holder with this holder, the adapter and the activity, not on each bind.
        kickView.setOnClickListener(ChatActionClickListener(
            this,
            adapter,
            context as ActivityZegoGroup,
            6)
        )
    }
}
