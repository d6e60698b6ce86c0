/*
 * Shows the members of a group call as a list: members already in the call show a mic on/off icon,
 * and the others get an invite button. Member rows come from mMemberList. Call participants arrive
 * through setUserList, which replaces mUserList and rebinds every row. Binding matches each member
 * id, after removing ".0", against the participant ids. Tapping invite asks the activity to invite
 * that member and starts a 30-second countdown on the holder that keeps the button disabled. The
 * holder records the invited member id so that, once recycled, it drops a countdown that belonged
 * to another member.
 */
package com.py.hichat.chat.voip.adapter

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.GroupVideoUser
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R

class GroupCallMemberListRecyclerViewAdapter(val context: Context, private val mMemberList: ArrayList<GroupMemberItem>, val activity: ActivityZegoGroup) : RecyclerView.Adapter<GroupCallMemberListRecyclerViewAdapter.ItemViewHolder>() {
    /**
     * Current call participants, used only to look up join and mute state by id; setUserList
     * replaces its contents as a whole.
     */
    private val mUserList = ArrayList<GroupVideoUser>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_group_call_member, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        // Real avatars appear only when canManageMembers() is true; otherwise every row shows the
        // same placeholder image, whatever its icon.
        if(activity.canManageMembers()){
            if (mMemberList.get(position).icon != null) {
                holder.sdvPic.setImageURI(UtilTools.replaceHost(mMemberList.get(position).icon))
            } else {
                holder.sdvPic.setImageURI("")
            }
        }else{
            holder.sdvPic.setActualImageResource(R.drawable.img_user_photo_hide)
        }


        // Member ids may carry a ".0" suffix; strip it so they match the call user ids
        if (hasJoinedCall(mMemberList.get(position).memberId.replace(".0",""))) {
            // A joined member needs no invite button, so any running countdown is cancelled and
            // the label re-enabled. The holder is then clean if it is later bound to a member who
            // hasn't joined.
            holder.tvInvite.visibility = View.GONE

            holder.timer?.cancel()
            holder.tvInvite.setText(R.string.video_call_group_invite)
            holder.tvInvite.isEnabled = true
            holder.imgMic.visibility=View.VISIBLE
            // The member is known to be in mUserList here, so this reads that participant's
            // mIsMicMute flag.
            if(isMuteMic(mMemberList.get(position).memberId.replace(".0",""))){
                holder.imgMic.setImageResource(R.drawable.ic_icon_48_x_48_mic_off_fill)
            }else{
                holder.imgMic.setImageResource(R.drawable.ic_icon_48_x_48_mic_on)
            }
        } else {
            holder.imgMic.visibility=View.GONE
            holder.tvInvite.visibility = View.VISIBLE
            // A countdown started for another member does not carry over to this row.
            if (holder.timerMemberId != mMemberList.get(position).memberId) {
                holder.timer?.cancel()
                holder.timerMemberId = null
                holder.tvInvite.setText(R.string.video_call_group_invite)
                holder.tvInvite.isEnabled = true
            }
        }
        holder.tvContactName.setText(mMemberList.get(position).displayName)

        if(mMemberList.get(position).isCustomerService){
            holder.imgService.visibility=View.VISIBLE
        }else{
            holder.imgService.visibility=View.GONE
        }

    }

    /**
     * Linear scan with exact string equality, so callers must pass the id in participant form,
     * e.g. memberId "1234.0" becomes "1234".
     */
    private fun hasJoinedCall(id: String): Boolean {
        Log.e("hasJoinedCall",id)
        val size = mUserList.size
        for (i in 0 until size) {
            if (mUserList[i].id == id) {
                Log.e("mUserList[i].id",mUserList[i].id)
                return true
            }
        }
        return false
    }
    /**
     * Returns the first matching participant's mute flag, or false when the id isn't in the call.
     */
    private fun isMuteMic(id: String): Boolean {
        Log.e("isMuteMic",id)

        val size = mUserList.size
        for (i in 0 until size) {
            if (mUserList[i].id == id) {
                Log.e("mUserList[i].id",mUserList[i].id)
                return mUserList[i].mIsMicMute
            }
        }
        return false
    }

    override fun getItemCount(): Int {
        return mMemberList.size
    }

    /**
     * addAll copies the elements into the adapter's own list, so later changes to the caller's
     * list don't reach the rows until the next call. notifyDataSetChanged then rebinds every row
     * against the new participants.
     */
    fun setUserList(userList: ArrayList<GroupVideoUser>) {
        mUserList.clear()
        mUserList.addAll(userList)
        Log.e("setUserList",userList.size.toString())
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        val tvInvite: TextView = itemView.findViewById(R.id.tvInvite)
        val imgMic:ImageView=itemView.findViewById(R.id.imgMic)
        val imgService:ImageView=itemView.findViewById(R.id.imgService)
        /**
         * Countdown for the latest invite tapped on this holder; null until the first tap.
         */
        var timer: CountDownTimer? = null
        /**
         * Raw memberId of the member whose invite started the timer; null after a rebind to a
         * different member clears it.
         */
        var timerMemberId: String? = null
        init {
            tvInvite.setOnClickListener {
                // The position is read at click time, so the listener acts on whichever member the
                // holder is bound to at that moment.
                Log.e("tvInvite",    mMemberList.get(bindingAdapterPosition).memberId)
                activity.inviteMember(mMemberList.get(bindingAdapterPosition).memberId.replace(".0",""))
                timerMemberId = mMemberList.get(bindingAdapterPosition).memberId
                startCount()
            }
        }

        private fun startCount() {
            // Runs 30 000 ms in 1 000 ms ticks. For example, millisUntilFinished 29 400 gives 29
            // seconds in the label. The "% 60" never changes a value within 30 seconds.
            timer = object : CountDownTimer(30 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = millisUntilFinished / 1000 % 60
                    // Once the activity is finishing, the timer cancels itself instead of touching
                    // the views.
                    if (!activity.isFinishing) {
                        tvInvite.isEnabled = false
                        tvInvite.text = String.format(context.getString(R.string.video_call_group_invite_invite_format), seconds)
                    } else {
                        cancel()
                    }
                }

                // Restores the plain invite label and re-enables the button, unless the activity
                // is finishing.
                override fun onFinish() {
                    if (!activity.isFinishing) {
                        tvInvite.setText(R.string.video_call_group_invite)
                        tvInvite.isEnabled = true
                    }
                }
            }.start()


        }

    }
}
