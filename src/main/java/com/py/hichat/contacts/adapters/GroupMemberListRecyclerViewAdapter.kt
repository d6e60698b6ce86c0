/*
 * Shows the members of a group in a RecyclerView and opens a member's contact screen when a row is
 * tapped. Each row shows an avatar, which is a photo, a coloured initial or a hidden placeholder,
 * plus a role badge, a customer-service icon and online or invitation status. Search works on two
 * lists: setOriList stores a snapshot, and searchContact and restoreList rebuild the displayed
 * list from that snapshot. The displayed list is the one passed to the constructor, so it is
 * changed in place for the caller too. setOriList must run before any search or restore, or both
 * leave the list empty.
 */
package com.py.hichat.contacts.adapters

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.contacts.group.FragmentGroupMemberList
import com.py.hichat.models.ContactItem
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

class GroupMemberListRecyclerViewAdapter(private val context: Context,
                                         private val mMemberList: ArrayList<GroupMemberItem>,
                                         private val fragment: FragmentGroupMemberList
) : RecyclerView.Adapter<GroupMemberListRecyclerViewAdapter.ItemViewHolder>() {
    /**
     * Read only when the fragment does not allow checking members; while false, every row shows
     * the placeholder image instead of the real avatar.
     */
    private var mIsShowMemberIcon = false
    /**
     * Unfiltered copy of the members; searchContact and restoreList both rebuild mMemberList from
     * here.
     */
    private val mOriList = ArrayList<GroupMemberItem>()

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        val imgCharacter: ImageView = itemView.findViewById(R.id.imgCharacter)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        val tvOnlineStatus: TextView = itemView.findViewById(R.id.tvOnlineStatus)
        val tvInviteStatus: TextView = itemView.findViewById(R.id.tvInviteStatus)
        val imgService: ImageView = itemView.findViewById(R.id.imgService)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        init {
            llRoot.setOnClickListener {
                // A tap that lands after its row was removed or rebound gives NO_POSITION, which
                // would otherwise index the list at -1 and throw.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                Log.e("click",mMemberList[bindingAdapterPosition].memberId)
                // Admin and manager rows open for every viewer, while other rows open only when
                // the fragment's canCheckMember() returns true.
                if(mMemberList[bindingAdapterPosition].isAdmin || mMemberList[bindingAdapterPosition].isManager){
                    // Member ids may carry a trailing ".0"; strip it before comparing with the own id
                    if (mMemberList[bindingAdapterPosition].memberId.replace(".0", "") == LoginInfoData.memberId) {
                        Toast.makeText(context, R.string.common_self_account, Toast.LENGTH_SHORT).show()
                    }
                    else{
                        // The id passed on is the stripped one, and group id and mute permission
                        // come from the hosting fragment at tap time.
                        val contactItem = ContactItem(
                            "", "",
                            mMemberList[bindingAdapterPosition].memberId.replace(".0", ""),
                            mMemberList[bindingAdapterPosition].username,
                            mMemberList[bindingAdapterPosition].name,
                            mMemberList[bindingAdapterPosition].isCustomerService,
                            mMemberList[bindingAdapterPosition].icon,
                            false,
                            true,
                            true,
                            isBanPost = mMemberList[bindingAdapterPosition].isBanPost,
                            isManager = mMemberList[bindingAdapterPosition].isManager,
                            isAdmin = mMemberList[bindingAdapterPosition].isAdmin,
                            groupId = fragment.getGroupId(),
                            canMute = fragment.canMuteMember()
                        )
                        val bundle = Bundle()
                        // The contact is handed to the next screen as a Serializable under this
                        // key.
                        bundle.putSerializable("KEY_CONTACT_ITEM", contactItem)
                        UtilTools.changeActivity(context, ActivityContactInfo::class.java, bundle)
                    }
                }
                else{
                    if(fragment.canCheckMember()){
                        val contactItem = ContactItem(
                            "", "",
                            mMemberList[bindingAdapterPosition].memberId.replace(".0", ""),
                            mMemberList[bindingAdapterPosition].username,
                            mMemberList[bindingAdapterPosition].name,
                            mMemberList[bindingAdapterPosition].isCustomerService,
                            mMemberList[bindingAdapterPosition].icon,
                            false,
                            true,
                            true,
                            isBanPost = mMemberList[bindingAdapterPosition].isBanPost,
                            isManager = mMemberList[bindingAdapterPosition].isManager,
                            isAdmin = mMemberList[bindingAdapterPosition].isAdmin,
                            groupId = fragment.getGroupId(),
                            canMute = fragment.canMuteMember()
                        )
                        // Authority is copied only on this branch and only when set, so otherwise
                        // ContactItem keeps its own value.
                        if(mMemberList[bindingAdapterPosition].authority != null){
                            contactItem.authority = mMemberList[bindingAdapterPosition].authority
                        }
                        val bundle = Bundle()
                        bundle.putSerializable("KEY_CONTACT_ITEM", contactItem)
                        UtilTools.changeActivity(context, ActivityContactInfo::class.java, bundle)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        Log.e("mIsShowMemberIcon",mIsShowMemberIcon.toString())
        // Avatar choice: if the viewer may check members, or member icons are shown, a blank icon
        // gives a coloured initial and a non-blank icon loads the photo. Otherwise every row gets
        // the placeholder drawable.
        if(fragment.canCheckMember()){
            if (mMemberList[position].icon.isNullOrBlank()) {
                holder.cardView.visibility = View.VISIBLE
                holder.sdvPic.visibility = View.GONE
                // Takes the first code point rather than the first char, so a name starting with
                // an emoji or surrogate pair keeps the whole symbol; codePointAt(0) throws on an
                // empty name.
                holder.tvNameFirst.text = String(Character.toChars(mMemberList[position].name.codePointAt(0)))
                // Color.parseColor throws unless getNameColor returns a colour string it can
                // parse.
                holder.tvNameFirst.setBackgroundColor(
                    Color.parseColor(UtilTools.getNameColor(mMemberList[position].name))
                )
            }
            else{
                holder.cardView.visibility = View.GONE
                holder.sdvPic.visibility = View.VISIBLE
                holder.sdvPic.setImageURI(UtilTools.replaceHost(mMemberList[position].icon))
            }
        }else if (!mIsShowMemberIcon) {
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            holder.sdvPic.setActualImageResource(R.drawable.img_user_photo_hide)
        } else {
            if (mMemberList[position].icon.isNullOrBlank()) {
                holder.cardView.visibility = View.VISIBLE
                holder.sdvPic.visibility = View.GONE
                holder.tvNameFirst.text = String(Character.toChars(mMemberList[position].name.codePointAt(0)))
                holder.tvNameFirst.setBackgroundColor(
                    Color.parseColor(UtilTools.getNameColor(mMemberList[position].name))
                )
            }
            else{
                holder.cardView.visibility = View.GONE
                holder.sdvPic.visibility = View.VISIBLE
                holder.sdvPic.setImageURI(UtilTools.replaceHost(mMemberList[position].icon))
            }
        }
        // Search matches on this same displayName, so the visible label is what users filter by.
        holder.tvContactName.text = mMemberList[position].displayName
        if(mMemberList[position].isCustomerService){
            holder.imgService.visibility = View.VISIBLE
        }
        else{
            holder.imgService.visibility = View.GONE
        }
        // Admin takes precedence over manager. INVISIBLE rather than GONE keeps the badge's space
        // so names stay aligned across rows.
        if(mMemberList[position].isAdmin){
            with(holder.imgCharacter){
                setImageResource(R.drawable.ic_crown)
                visibility = View.VISIBLE
            }
        }
        else if(mMemberList[position].isManager){
            with(holder.imgCharacter){
                setImageResource(R.drawable.ic_star)
                visibility = View.VISIBLE
            }
        }
        else{
            holder.imgCharacter.visibility = View.INVISIBLE
        }
        // Only invitationStatus 1 shows online information; any other value hides it and shows the
        // invitation label instead.
        if (mMemberList[position].invitationStatus == 1) {
            holder.tvInviteStatus.visibility = View.GONE
            if(mMemberList[position].currentTime != null && mMemberList[position].lastActivityTime != null){
                // Online state and last-online text are written back into the item while binding,
                // so a later bind without timestamps reuses the stored values.
                mMemberList[position].isOnline = !UtilTools.isOver5Mins(mMemberList[position].currentTime!!, mMemberList[position].lastActivityTime!!)
                // A lastActivityTime of 0 or less clears the text, which makes the offline branch
                // below hide the status view.
                if(mMemberList[position].lastActivityTime!! > 0){
                    mMemberList[position].lastOnlineTime = UtilTools.convertLongToTime(mMemberList[position].lastActivityTime!!)
                }
                else{
                    mMemberList[position].lastOnlineTime = ""
                }
            }
            if(mMemberList[position].isOnline){
                holder.tvOnlineStatus.setText(R.string.online_text)
                holder.tvOnlineStatus.setTextColor(ContextCompat.getColor(context, R.color.color_219653))
                holder.tvOnlineStatus.visibility = View.VISIBLE
            }
            else{
                if(mMemberList[position].lastOnlineTime.isNotBlank()){
                    holder.tvOnlineStatus.setTextColor(ContextCompat.getColor(context, R.color.color_66000000))
                    // The time is substituted by getString's format argument; the outer
                    // String.format receives no arguments.
                    holder.tvOnlineStatus.text = String.format(context.getString(R.string.online_time_format, mMemberList[position].lastOnlineTime))
                    holder.tvOnlineStatus.visibility = View.VISIBLE
                }
                else{
                    holder.tvOnlineStatus.visibility = View.GONE
                }
            }
        } else {
            holder.tvOnlineStatus.visibility = View.GONE
            holder.tvInviteStatus.visibility = View.VISIBLE
        }
    }

    /**
     * Counts the filtered list, not the snapshot.
     */
    override fun getItemCount(): Int {
        return mMemberList.size
    }

    /**
     * Copies the elements, so later adds or removes on mList do not reach the snapshot, though the
     * items themselves are shared.
     */
    fun setOriList(mList: ArrayList<GroupMemberItem>) {
        mOriList.clear()
        mOriList.addAll(mList)
        Log.e("setOriList", mOriList.size.toString())
    }

    /**
     * The value is stored as given, and true shows real avatars. No notify is sent here, so rows
     * already bound change only when they are next bound.
     */
    fun setIsShowMemberIcon(isHide: Boolean) {
        mIsShowMemberIcon = isHide
    }

    /**
     * Refills the constructor list from the snapshot, undoing any search; notifyDataSetChanged
     * rebinds every row.
     */
    fun restoreList() {
        mMemberList.clear()
        mMemberList.addAll(mOriList)
        notifyDataSetChanged()
    }

    /**
     * Case-insensitive substring match on displayName. For example, "an" keeps "Anna" and "Ivan",
     * and an empty text keeps every member. Results keep snapshot order.
     */
    fun searchContact(text: String) {
        val mFilteredList = ArrayList<GroupMemberItem>()
        for (i in mOriList.indices) {
            if (mOriList[i].displayName.lowercase().contains(text.lowercase())) {
                mFilteredList.add(mOriList[i])
            }
        }
        Log.e("searchContact", mFilteredList.size.toString())
        // Clearing and refilling the same list object keeps the adapter and the caller both
        // pointing at the filtered contents.
        mMemberList.clear()
        mMemberList.addAll(mFilteredList)
        notifyDataSetChanged()
    }
}
