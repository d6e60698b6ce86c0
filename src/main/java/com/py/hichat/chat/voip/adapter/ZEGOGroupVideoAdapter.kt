/*
 * Binds one video tile per GroupVideoUser through ZegoExpressEngine. Position 0 is the local user,
 * shown as a camera preview, and every other position plays that user's remote stream into the
 * tile's SurfaceView. When a camera is muted, the surface is hidden and an avatar, default face or
 * anonymous face is shown instead. Which one depends on whether the user has an icon, on the
 * position, and on canManageMembers(). imgKick serves both as a role badge (crown or star) and as
 * the control for ending a member's call; its click handler applies role rules before calling the
 * activity. The adapter's context must be an ActivityZegoGroup, because both binding and holder
 * creation cast it.
 */
package com.py.hichat.chat.voip.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.GroupVideoUser
import com.py.hichat.models.ProfileMyData
import app.util5.ChatUtils
import com.qy.hailiao.R

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas

class ZEGOGroupVideoAdapter(val context: Context, private val mList: ArrayList<GroupVideoUser>) : RecyclerView.Adapter<ZEGOGroupVideoAdapter.ItemViewHolder>() {
    /**
     * Fetched in onCreateViewHolder, which always runs before any bind. The safe calls skip
     * preview and playback while it is null.
     */
    private  var engine: ZegoExpressEngine?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        engine = ZegoExpressEngine.getEngine()
        val view = LayoutInflater.from(context).inflate(R.layout.item_group_video_chat, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // This cast throws ClassCastException if the adapter was created with any other context.
        val context = context as ActivityZegoGroup
        if (mList.get(position).mIsCameraMute) {
            holder.remoteUserView.visibility = View.GONE
            // The local tile shows its own avatar whenever an icon exists, regardless of
            // canManageMembers(). With no icon, it shows the default face.
            if (position == 0) {
                if (mList.get(position).icon.length > 0) {
                    holder.imgAnonyFace.visibility = View.GONE
                    holder.imgDefaultFace.visibility = View.GONE
                    holder.sdvPic.setImageURI(ChatUtils.normalizeUrl(mList.get(position).icon))
                    holder.sdvPic.visibility = View.VISIBLE
                } else {
                    holder.sdvPic.setImageURI("")
                    holder.sdvPic.visibility = View.GONE
                    holder.imgAnonyFace.visibility = View.GONE
                    holder.imgDefaultFace.visibility = View.VISIBLE
                }
            } else {
                // Remote avatars follow the same rule as the member list: they are shown only to
                // users who can manage members. For example, a remote user with an icon viewed
                // without that right shows only imgAnonyFace.
                if(context.canManageMembers()){
                    if (mList.get(position).icon.length > 0) {
                        holder.imgAnonyFace.visibility = View.GONE
                        holder.sdvPic.setImageURI(ChatUtils.normalizeUrl(mList.get(position).icon))
                        holder.sdvPic.visibility = View.VISIBLE
                        holder.imgDefaultFace.visibility = View.GONE
                    } else {
                        holder.sdvPic.setImageURI("")
                        holder.sdvPic.visibility = View.GONE
                        holder.imgAnonyFace.visibility = View.GONE
                        holder.imgDefaultFace.visibility = View.VISIBLE
                    }
                }else{
                    holder.sdvPic.visibility = View.GONE
                    holder.imgDefaultFace.visibility = View.GONE
                    holder.imgAnonyFace.visibility = View.VISIBLE
                }
            }

        } else {
            // Camera on: the surface is shown and all three placeholder images are hidden, so
            // video is the only thing visible in the tile.
            holder.remoteUserView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            holder.imgDefaultFace.visibility = View.GONE
            holder.imgAnonyFace.visibility = View.GONE
        }
        // Position 0 is the local user: show the camera preview
        if (position == 0) {
            // Preview is started on the local surface each time position 0 is bound, not only the
            // first time.
            val canvas = ZegoCanvas(holder.remoteUserView)
            canvas.viewMode = ZegoViewMode.ASPECT_FILL
            engine?.startPreview(canvas)
            // For the local tile, the badge shows only the viewer's own role, taken from
            // mMemberItem: crown for admin, star for manager, hidden otherwise.
            if (context.mMemberItem.isAdmin) {
                holder.imgKick.setImageResource(R.drawable.ic_crown)
                holder.imgKick.visibility = View.VISIBLE
            } else if (context.mMemberItem.isManager) {
                holder.imgKick.setImageResource(R.drawable.ic_star)
                holder.imgKick.visibility = View.VISIBLE
            } else {
                holder.imgKick.visibility = View.GONE
            }
            if(ProfileMyData.isCustomerService){
                holder.imgService.visibility=View.VISIBLE
            }else{
                holder.imgService.visibility=View.GONE
            }
        } else {
            if(mList.get(position).mIsCustomerService){
                holder.imgService.visibility=View.VISIBLE
            }else{
                holder.imgService.visibility=View.GONE
            }
            // When the viewer may end member calls, the badge is always visible. An admin viewer
            // sees the ic_group_56 icon on every remote tile. Other viewers see crown or star for
            // admin or manager targets, and ic_group_56 for the rest.
            if (context.checkCanEndMemberCall()) {
                holder.imgKick.visibility = View.VISIBLE
                if (context.mMemberItem.isAdmin) {
                    holder.imgKick.setImageResource(R.drawable.ic_group_56)
                } else {
                    if (mList.get(position).mIsAdmin) {
                        holder.imgKick.setImageResource(R.drawable.ic_crown)
                    } else if (mList.get(position).mIsManager) {
                        holder.imgKick.setImageResource(R.drawable.ic_star)
                    } else {
                        holder.imgKick.setImageResource(R.drawable.ic_group_56)
                    }
                }
            } else {
                // Without that permission, the badge is purely a role marker and is hidden for
                // ordinary members.
                if (mList.get(position).mIsAdmin) {
                    holder.imgKick.setImageResource(R.drawable.ic_crown)
                    holder.imgKick.visibility = View.VISIBLE
                } else if (mList.get(position).mIsManager) {
                    holder.imgKick.setImageResource(R.drawable.ic_star)
                    holder.imgKick.visibility = View.VISIBLE
                } else {
                    holder.imgKick.visibility = View.GONE
                }
            }
            // Playback is started on each bind of a remote tile, using that user's stream id.
            setPlayingView(holder.remoteUserView, position)
        }
        holder.tvName.setText(mList.get(position).name)
        if (mList.get(position).mIsMicMute) {
            holder.imgMic.setImageResource(R.drawable.ic_icon_48_x_48_mic_off_fill)
        } else {
            holder.imgMic.setImageResource(R.drawable.ic_icon_48_x_48_mic_on)
        }
    }

    private fun setPlayingView(playView: SurfaceView, position: Int) {
        // Users with no stream id yet get no playback call; a later rebind after their stream id
        // is filled in starts it.
        if (mList.get(position).streamId.length > 0) {

            val canvas = ZegoCanvas(playView)
            canvas.viewMode = ZegoViewMode.ASPECT_FILL
            engine?.startPlayingStream(mList.get(position).streamId, canvas)
            Log.e("[position].streamId", mList.get(position).streamId)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Target surface for either the local preview (position 0) or the remote stream (other
         * positions).
         */
        val remoteUserView: SurfaceView
        val sdvPic: SimpleDraweeView
        val imgDefaultFace: ImageView
        val imgAnonyFace: ImageView

        val tvName: TextView
        val imgMic: ImageView
        val imgKick: ImageView
        val imgService:ImageView
        init {
            remoteUserView = itemView.findViewById(R.id.remoteUserView)
            sdvPic = itemView.findViewById(R.id.sdvPic)
            imgDefaultFace= itemView.findViewById(R.id.imgDefaultFace)
            imgAnonyFace= itemView.findViewById(R.id.imgAnonyFace)
            tvName = itemView.findViewById(R.id.tvName)
            imgMic = itemView.findViewById(R.id.imgMic)
            imgKick = itemView.findViewById(R.id.imgKick)
            imgService=itemView.findViewById(R.id.imgService)
            // The holder casts the context too, so the click handler can reach the activity's role
            // data and its call-ending method.
            val activity = context as ActivityZegoGroup
            imgKick.setOnClickListener(View.OnClickListener {
                Log.e("imgKick", bindingAdapterPosition.toString())

                // Ignores clicks while the holder has no valid adapter position, such as
                // NO_POSITION (-1) during removal.
                if (bindingAdapterPosition !in mList.indices) return@OnClickListener
                // Admin tiles are never passed on. Manager tiles are passed on only when the
                // viewer is an admin, and all other tiles always are. The handler itself never
                // checks checkCanEndMemberCall().
                if (mList[bindingAdapterPosition].mIsAdmin) return@OnClickListener else {
                    if (mList.get(bindingAdapterPosition).mIsManager) {
                        if (activity.mMemberItem.isAdmin) {
                            activity.endMemberCallIfAllowed(mList.get(bindingAdapterPosition))
                        }
                    } else {
                        activity.endMemberCallIfAllowed(mList.get(bindingAdapterPosition))
                    }
                }
            })
        }
    }
}
