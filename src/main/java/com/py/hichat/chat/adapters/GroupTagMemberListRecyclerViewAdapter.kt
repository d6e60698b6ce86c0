/*
 * Shows a group's members so the user can pick one to tag, and hands the tapped member's
 * displayName to the activity through setTagText. The adapter keeps two lists: mMemberList is the
 * list it renders (the constructor's list object, shared with the caller), and mOriList is a full
 * copy filled by setOriList. searchContact filters that copy into mMemberList, and restoreList
 * copies it back whole. Both leave the list empty unless setOriList ran first. Binding asks the
 * activity whether avatars may be seen and whether anonymous naming applies.
 */
package com.py.hichat.chat.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

class GroupTagMemberListRecyclerViewAdapter(
    private val mMemberList: ArrayList<GroupMemberItem>,
    private val activity: ActivityGroupChatPage
) :
    RecyclerView.Adapter<GroupTagMemberListRecyclerViewAdapter.ItemViewHolder>() {
    /**
     * Full snapshot that search and restore read from; it stays empty until setOriList is called.
     */
    private val mOriList = ArrayList<GroupMemberItem>()
    private var mIsShowMemberIcon = false
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvMemberPic: SimpleDraweeView = itemView.findViewById(R.id.sdvMemberPic)
        val tvNickName: TextView = itemView.findViewById(R.id.tvNickName)
        val tvUserName: TextView = itemView.findViewById(R.id.tvUserName)
        val imgService: ImageView = itemView.findViewById(R.id.imgService)
        val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)
        init {
            // The listener is set once per holder, and the position is read at click time, so it
            // still matches the row after filtering or rebinding.
            llRoot.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                activity.setTagText(mMemberList[pos].displayName)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(
                R.layout.item_group_member,
                parent,
                false
            )
        return ItemViewHolder(
            view
        )
    }
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        @SuppressLint("RecyclerView") position: Int) {
        // There are three avatar cases: a fixed hidden-photo image when checkCanSeeUser is false,
        // the member's icon, or a letter tile when the icon is blank. Every branch sets both
        // views' visibility because recycled holders keep the previous row's state.
        if(activity.checkCanSeeUser()) {
            if (mMemberList[position].icon.isNullOrBlank()){
                holder.cardView.visibility = View.VISIBLE
                holder.sdvMemberPic.visibility = View.GONE
                // Takes the first code point, not the first char, so an emoji or other surrogate
                // pair stays whole. For example, "Amy" gives "A" on a background colour from
                // getNameColor("Amy"), which Color.parseColor must accept.
                holder.tvNameFirst.text = String(Character.toChars(mMemberList[position].name.codePointAt(0)))
                holder.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mMemberList[position].name)))

            }
            else{
                holder.cardView.visibility = View.GONE
                holder.sdvMemberPic.visibility = View.VISIBLE
                holder.sdvMemberPic.setImageURI(UtilTools.replaceHost(mMemberList[position].icon))
            }
        }else{
            holder.cardView.visibility = View.GONE
            holder.sdvMemberPic.visibility = View.VISIBLE
            holder.sdvMemberPic.setActualImageResource(R.drawable.img_user_photo_hide)
        }

        // An anonymous label built by getName is used only when the viewer is not a normal member
        // and the group is anonymous. Otherwise the displayName is shown.
        if(!activity.isNormalMember() && activity.isGroupAnonymous()){
            holder.tvNickName.text = getName(mMemberList[position])
        }
        else{
            mMemberList[position].displayName
            holder.tvNickName.text = mMemberList[position].displayName
        }
        holder.tvUserName.text = java.lang.String.format(activity.getString(R.string.format_member_id),mMemberList[position].username)
        // Both branches set visibility explicitly so a recycled row never keeps a stale service
        // badge.
        if(mMemberList[position].isCustomerService){
            holder.imgService.visibility = View.VISIBLE
        }else{
            holder.imgService.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mMemberList.size
    }

    /**
     * Copies the entries into mOriList, so later clear or addAll calls on the displayed list do
     * not touch the snapshot.
     */
    fun setOriList(mList: ArrayList<GroupMemberItem>){
        mOriList.clear()
        mOriList.addAll(mList)
        Log.e("setOriList",mOriList.size.toString())
    }

    fun setIsShowMemberIcon(isHide: Boolean){
        mIsShowMemberIcon = isHide
    }

    fun restoreList(){
        mMemberList.clear()
        mMemberList.addAll(mOriList)
        notifyDataSetChanged()
    }

    /**
     * Matches case-insensitive substrings of displayName across the whole snapshot. Text "jo"
     * keeps "John" and "MAJOR", and empty text keeps everyone because contains("") is true.
     */
    fun searchContact(text: String){
        Log.e("searchContact",text)
        //只搜尋名字
        val list = ArrayList<GroupMemberItem>()
        for (index in mOriList.indices){
            if (mOriList[index].displayName.lowercase().contains(text.lowercase())) {
                list.add(mOriList[index])
            }
        }
        Log.e("searchContact",list.size.toString())
        mMemberList.clear()
        mMemberList.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * The nickname part is groupNickname only when the group allows nickname editing and it is
     * non-blank. Otherwise it is the numbered label, with every ".0" removed from groupNumber, so
     * "12.0" becomes "12". The result is the member's name and that nickname merged through the
     * video-call title format.
     */
    private fun getName(chat: GroupMemberItem): String {
        val nickName = if(activity.isGroupNicknameEditable()){
            if(chat.groupNickname.isNullOrBlank()){
                String.format(
                    activity.getString(R.string.group_anonymous_member_number_format),
                    chat.groupNumber.replace(".0","")
                )
            }else{
                chat.groupNickname.toString()
            }
        }else{
            String.format(
                activity.getString(R.string.group_anonymous_member_number_format),
                chat.groupNumber.replace(".0","")
            )
        }
        return String.format(activity.getString(R.string.video_call_group_tile_format),
            chat.name,nickName)
    }
}
