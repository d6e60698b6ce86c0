/*
 * Holds the views of one group row for SearchableListAdapter: a live badge, an invitation block
 * with reject and join buttons, and a certified mark. At construction it starts a looping
 * animation in the live badge. It also gives the row and both buttons their own
 * GroupItemClickListener, which looks up the row's item only when tapped.
 */
package app.chat.history

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.forward.SearchableListAdapter
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.vanniktech.emoji.EmojiTextView
import android.view.View

class GroupViewHolder(adapter: SearchableListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameView = itemView.findViewById<TextView>(R.id.tvGroupName)
    val avatarView = itemView.findViewById<SimpleDraweeView>(R.id.sdvPic)
    val liveLayout = itemView.findViewById<LinearLayout>(R.id.llLive)
    val liveView = itemView.findViewById<SimpleDraweeView>(R.id.imgLiveView)
    val liveCountView = itemView.findViewById<TextView>(R.id.tvLive)
    val cardView = itemView.findViewById<CardView>(R.id.cardView)
    val firstNameView = itemView.findViewById<EmojiTextView>(R.id.tvNameFirst)
    val inviteNameView = itemView.findViewById<TextView>(R.id.tvInviteName)
    val actionLayout = itemView.findViewById<LinearLayout>(R.id.llGroupAction)
    val tvReject = itemView.findViewById<TextView>(R.id.tvReject)
    val tvJoin = itemView.findViewById<TextView>(R.id.tvJoin)
    val certifiedView = itemView.findViewById<ImageView>(R.id.imgCertified)

    init {
        // Every row shows the same animated resource, so the controller is set once here instead
        // of on each bind.
        val requestBuilder = Fresco.newDraweeControllerBuilder()
        requestBuilder.setUri(UriUtil.getUriForResourceId(R.drawable.ringtone_live_icon))
        requestBuilder.setAutoPlayAnimations(true)
        liveView.controller = requestBuilder.build()
        // Action 0 on the row opens group info. Action 1 on reject and action 2 on join act on the
        // invitation; GroupItemClickListener handles 2 in its else branch.
        itemView.findViewById<LinearLayout>(R.id.llRoot).setOnClickListener(
            GroupItemClickListener(
                this,
                adapter,
                0
            ))
        tvReject.setOnClickListener(
            GroupItemClickListener(
                this,
                adapter,
                1
            ))
        tvJoin.setOnClickListener(
            GroupItemClickListener(
                this,
                adapter,
                2
            ))
    }
}
