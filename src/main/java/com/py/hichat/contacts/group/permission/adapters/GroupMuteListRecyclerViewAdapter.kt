/*
 * Shows group members with a checkbox bound to each member's isBanPost flag, and lets the user
 * toggle members and filter the list by name. mList is the displayed list, passed in by the caller
 * and edited in place. mOriList is a full snapshot that searchContact filters from and restoreList
 * copies back. A row tap flips the checkbox and passes the new state to FragmentGroupMute, to the
 * displayed item and to the snapshot. setOriList must run before any search or restore.
 */
package com.py.hichat.contacts.group.permission.adapters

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
import com.py.hichat.contacts.group.permission.FragmentGroupMute
import com.py.hichat.custom_view.SmoothCheckBox
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView
import java.util.Locale

class GroupMuteListRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<GroupMemberItem>,
    val fragment: FragmentGroupMute
) :
    RecyclerView.Adapter<GroupMuteListRecyclerViewAdapter.ItemViewHolder>() {
    /**
     * Filled only by setOriList. Until then, searchContact and restoreList both leave mList empty.
     */
    private val mOriList = ArrayList<GroupMemberItem>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_group_invite, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Without an avatar, show the first character of the name on a colored card
        if (mList[position].icon.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            holder.tvNameFirst.text =
                String(Character.toChars(mList[position].name.codePointAt(0)))
            holder.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mList[position].name)))
        } else {
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
        }
        holder.tvContactName.text = mList[position].displayName
        // The checkbox shows isBanPost, whereas a row tap writes isSelected on the displayed item.
        holder.cbIsSelected.isChecked = mList[position].isBanPost
        if (mList[position].isCustomerService) {
            holder.imgService.visibility = View.VISIBLE
        } else {
            holder.imgService.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * addAll copies references, so the snapshot and mList share the same member objects. Edits to
     * a member's fields show in both lists, but later adds or removes on the passed list do not.
     */
    fun setOriList(mList: ArrayList<GroupMemberItem>) {
        mOriList.clear()
        mOriList.addAll(mList)
        Log.e("setOriList", mOriList.size.toString())
    }

    fun restoreList() {
        mList.clear()
        mList.addAll(mOriList)
        notifyDataSetChanged()
    }

    /**
     * Matches the search text as a case-insensitive substring of displayName, using Locale.ROOT so
     * the result does not depend on the device language. For example, "an" matches both "Annie"
     * and "Dan". Empty text matches every member, which gives the same result as restoreList.
     */
    fun searchContact(text: String) {
        val list: ArrayList<GroupMemberItem> = ArrayList()
        for (i in mOriList.indices) {
            if (mOriList[i].displayName.lowercase(Locale.ROOT)
                    .contains(text.lowercase(Locale.ROOT))
            ) {
                list.add(mOriList[i])
            }
        }
        Log.e("searchContact", list.size.toString())
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Scans the snapshot for the first item with this memberId and sets its isBanPost. An unknown
     * id changes nothing.
     */
    fun setOriSelected(memberId: String, selected: Boolean) {
        for (i in mOriList.indices) {
            if (mOriList[i].memberId == memberId) {
                mOriList[i].isBanPost = selected
                break
            }
        }
    }

    /**
     * bindingAdapterPosition is read when the row is tapped, so it indexes the current, possibly
     * filtered, mList.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        val cbIsSelected: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
        val imgService: ImageView = itemView.findViewById(R.id.imgService)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        init {
            llRoot.setOnClickListener {
                cbIsSelected.setChecked(!cbIsSelected.isChecked, true)
                // The checkbox is flipped first, so the fragment, the item's isSelected and the
                // snapshot all receive the new checked state.
                fragment.setSelectedList(mList[bindingAdapterPosition], cbIsSelected.isChecked)
                mList[bindingAdapterPosition].isSelected = cbIsSelected.isChecked
                setOriSelected(
                    mList[bindingAdapterPosition].memberId,
                    cbIsSelected.isChecked
                )
            }
            // The checkbox itself takes no taps, so toggling happens only through the row
            // listener, which also updates the fragment and the lists.
            cbIsSelected.isClickable = false
        }
    }
}
