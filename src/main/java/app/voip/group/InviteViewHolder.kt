/*
 * Holds the views of one invite row, looked up once when the holder is built, and routes invite
 * clicks to a ClickDispatcher that receives both the adapter and this holder.
 */
package app.voip.group

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.forward.ClickDispatcher
import app.forward.SearchableListAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R

class InviteViewHolder(val adapter: SearchableListAdapter, itemView: View)
    :RecyclerView.ViewHolder(itemView)
{
    val nameView: TextView = itemView.findViewById(R.id.tvContactName)
    val avatarView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val inviteView: TextView = itemView.findViewById(R.id.tvInvite)
    val micView: ImageView = itemView.findViewById(R.id.imgMic)
    val serviceView: ImageView = itemView.findViewById(R.id.imgService)
    /**
     * Countdown attached to this row; null until one is assigned.
     */
    var timer: CountDownTimer? = null
    init {
        inviteView.setOnClickListener(
            ClickDispatcher(11, adapter, this)
        )
    }
}
