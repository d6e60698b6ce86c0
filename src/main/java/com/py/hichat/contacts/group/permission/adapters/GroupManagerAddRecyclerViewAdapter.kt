/*
 * Shows group members who can be made managers in a RecyclerView and passes a tapped member to
 * FragmentGroupManagerAdd. The adapter shows the caller's mList and changes it in place, while
 * mOriList keeps its own copy of the full member set. setOriList must fill that copy before
 * searchContact or restoreList is called, because both rebuild mList only from mOriList and then
 * redraw every row with notifyDataSetChanged. Each row shows either the member's icon or a
 * coloured tile with the first character of the name.
 */
package com.py.hichat.contacts.group.permission.adapters

import android.annotation.SuppressLint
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
import com.py.hichat.contacts.group.permission.FragmentGroupManagerAdd
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView
import java.util.Locale

/**
 * mList is the caller's own ArrayList, so filtering clears and refills that same list and the
 * caller sees the filtered contents too.
 */
class GroupManagerAddRecyclerViewAdapter(private val context: Context,
                                         private val mList: ArrayList<GroupMemberItem>,
                                         val fragment: FragmentGroupManagerAdd) :

    RecyclerView.Adapter<GroupManagerAddRecyclerViewAdapter.ItemViewHolder>() {
    /**
     * Holds the unfiltered members; it is a separate list, but its items are the same objects that
     * appear in mList.
     */
    private val mOriList = ArrayList<GroupMemberItem>()

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        private val imgAddManager: ImageView = itemView.findViewById(R.id.imgAddManager)
        val imgService: ImageView = itemView.findViewById(R.id.imgService)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        init {
            llRoot.setOnClickListener {
            }
            // The add icon passes the member at the row's current adapter position to
            // toPermissionFragment; memberId is logged with ".0" removed, so "12.0" logs as "12".
            imgAddManager.setOnClickListener {
                Log.e("memberId",mList[bindingAdapterPosition].memberId.replace(".0", ""))
                Log.e("name",mList[bindingAdapterPosition].name)
                val icon = mList[bindingAdapterPosition].icon
                if (icon != null) {
                    Log.e("icon",icon)
                }
                fragment.toPermissionFragment(mList[bindingAdapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching to parent, because RecyclerView adds the row view itself.
        val view: View = inflater.inflate(R.layout.item_group_manager_add, parent, false)
        return ItemViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A null or blank icon selects the letter tile: cardView is shown and sdvPic hidden,
        // otherwise the reverse, so a recycled row never shows both.
        val icon = mList[position].icon
        if (icon.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            // Needs a non-empty name, since codePointAt(0) reads its first code point; toChars
            // keeps a surrogate pair whole, so "😀Bob" shows the full emoji and not half of it.
            holder.tvNameFirst.text =
                String(Character.toChars(mList[position].name.codePointAt(0)))
            // Color.parseColor throws IllegalArgumentException unless getNameColor returns a
            // colour string it accepts, such as the "#RRGGBB" form.
            holder.tvNameFirst.setBackgroundColor(
                Color.parseColor(
                    UtilTools.getNameColor(
                        mList[position].name)
                )
            )
        } else {
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            // The icon URL goes through UtilTools.replaceHost before Fresco loads it.
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
        }
        holder.tvContactName.text = mList[position].displayName
        // Both branches set the visibility, because a recycled holder keeps the badge state of the
        // row it last showed.
        if (mList[position].isCustomerService){
            holder.imgService.visibility = View.VISIBLE
        }else{
            holder.imgService.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return this.mList.size
    }

    /**
     * Replaces any earlier contents of mOriList with the given items; mList and the screen stay as
     * they are until a search or a restore.
     */
    fun setOriList(mList: ArrayList<GroupMemberItem>){
        this.mOriList.clear()
        this.mOriList.addAll(mList)
        Log.e("setOriList",this.mOriList.size.toString())
    }

    /**
     * Puts back every member saved in mOriList, which undoes any earlier search.
     */
    fun restoreList(){
        mList.clear()
        mList.addAll(mOriList)
        notifyDataSetChanged()

    }

    /**
     * Matches by case-insensitive substring on displayName, with both sides lowercased under
     * Locale.ROOT so the result does not depend on the device language; "an" matches "Anna" and
     * "JOAN", and an empty text matches every member.
     */
    fun searchContact(text:String){
        val mSearchList = ArrayList<GroupMemberItem>()
        for (i in 0 until mOriList.size){
            if (mOriList[i].displayName.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))){
                mSearchList.add(mOriList[i])
            }
        }

        Log.e("searchContact",mSearchList.size.toString())

        mList.clear()
        mList.addAll(mSearchList)
        notifyDataSetChanged()
    }
}
