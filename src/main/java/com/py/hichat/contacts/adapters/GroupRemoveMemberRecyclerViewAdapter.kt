/*
 * Shows group members as rows that can be toggled for removal, and reports each toggle to
 * FragmentRemoveGroupMember through setSelectedList. The rows come from the constructor's
 * mItemGroup, which is cleared and refilled in place. mOriList holds the full set given to
 * setOriList. searchContact filters from mOriList and restoreList copies it back, so setOriList
 * must be called before either one. Both lists hold the same item objects, so the isSelected flag
 * written on a row click stays with a member across searches and restores.
 */
package com.py.hichat.contacts.adapters

import android.content.Context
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
import com.py.hichat.contacts.group.FragmentRemoveGroupMember
import com.py.hichat.custom_view.SmoothCheckBox
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView
import java.util.Locale

class GroupRemoveMemberRecyclerViewAdapter(private val context: Context,
                                           private val mItemGroup: ArrayList<GroupMemberItem>,
                                           val fragmentRemove: FragmentRemoveGroupMember
                                          ) :RecyclerView.Adapter<GroupRemoveMemberRecyclerViewAdapter.ItemViewHolder>()
{

    /**
     * Full unfiltered member list. It stays empty until setOriList is called, and until then
     * searchContact and restoreList both leave the view empty.
     */
    private val mOriList:ArrayList<GroupMemberItem> = ArrayList()

    inner class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val llRoot:LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        val cbIsSelected: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
        val imgService: ImageView = itemView.findViewById(R.id.imgService)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        init {
            // The whole row acts as the toggle. It flips the checkbox, passes the member id (with
            // any ".0" removed) and the new state to the fragment, then stores that state on the
            // item so a rebind shows it.
            llRoot.setOnClickListener { view ->
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if(cbIsSelected.isChecked) {
                    cbIsSelected.setChecked(false,true)
                    fragmentRemove.setSelectedList(mItemGroup[bindingAdapterPosition].memberId.replace(".0",""),false)
                }else {
                    cbIsSelected.setChecked(true,true)
                    fragmentRemove.setSelectedList(mItemGroup[bindingAdapterPosition].memberId.replace(".0",""),true)
                }
                mItemGroup[bindingAdapterPosition].isSelected = cbIsSelected.isChecked
            }
            // The checkbox ignores its own taps, so selection changes only through the row
            // listener and the fragment is always told.
            cbIsSelected.isClickable = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_group_invite,parent,false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        // Members without an icon get a coloured tile with the first code point of their name,
        // which keeps an emoji or surrogate pair whole. The others load their icon URL after
        // UtilTools.replaceHost.
        if(mItemGroup[position].icon.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            holder.tvNameFirst.text = String(Character.toChars(mItemGroup[position].name.codePointAt(0)))
            holder.tvNameFirst
                .setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mItemGroup[position].name)))
        }else {
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mItemGroup[position].icon))
        }

        holder.tvContactName.text = mItemGroup[position].displayName
        // Checked state is set from the item on every bind because recycled holders still show the
        // previous row's state.
        holder.cbIsSelected.isChecked = mItemGroup[position].isSelected

        if(mItemGroup[position].isCustomerService) {
            holder.imgService.visibility = View.VISIBLE
        }else {
            holder.imgService.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        return mItemGroup.size
    }

    fun setOriList(mList: ArrayList<GroupMemberItem>) {
        mOriList.clear()
        // Copies the item references, not the items, so selection flags set later are seen through
        // both lists.
        mOriList.addAll(mList)

        Log.e("setOriList",mOriList.size.toString())
    }

    fun restoreList() {
        mItemGroup.clear()
        mItemGroup.addAll(mOriList)
        notifyDataSetChanged()
    }

    /**
     * Matches names as case-insensitive substrings of the full list. For example, "an" keeps
     * "Anna" and "Dan", and empty text keeps every member.
     */
    fun searchContact(text: String) {
        val list = ArrayList<GroupMemberItem>()
        for(i in 0 until mOriList.size) {
            if (mOriList[i].name.lowercase(Locale.ROOT).contains(text
                    .lowercase(Locale.ROOT))) {
                list.add(mOriList[i])
            }
        }

        Log.e("searchContact",list.size.toString())

        mItemGroup.clear()
        mItemGroup.addAll(list)
        notifyDataSetChanged()
    }


}
