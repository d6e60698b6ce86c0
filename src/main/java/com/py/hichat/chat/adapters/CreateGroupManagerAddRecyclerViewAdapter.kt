/*
 * Shows the contacts that can be made group managers, and filters them by name as the user types.
 * Each row shows the avatar image, or, with no icon, the name's first character on a colour from
 * UtilTools.getNameColor. A customer-service badge appears when isCustomerService is set. The
 * adapter changes the caller's list in place. setOriList takes a snapshot that searchContact
 * filters and restoreList copies back. So the snapshot must be set before either of those is
 * called, or the list empties.
 */
package com.py.hichat.chat.adapters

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
import com.py.hichat.chat.group.FragmentCreateGroupManagerAdd
import com.py.hichat.models.ContactItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

class CreateGroupManagerAddRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<ContactItem>,
    val fragment : FragmentCreateGroupManagerAdd
) : RecyclerView.Adapter<CreateGroupManagerAddRecyclerViewAdapter.ItemViewHolder>() {

    private val mOriList = arrayListOf<ContactItem>()

    @SuppressLint("NotifyDataSetChanged")
    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder
         {
        val view = LayoutInflater.from(context).inflate(R.layout.item_group_manager_add, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        if (mList[position].icon == null || mList[position].icon.isNullOrBlank()){
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            // codePointAt(0) keeps a surrogate pair, such as an emoji, as one character. The name
            // must not be empty.
            holder.tvNameFirst.text =  String(Character.toChars(mList[position].name.codePointAt(0)))
            holder.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mList[position].name)))
        } else {
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
        }
        holder.tvContactName.text = mList[position].name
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
     * This only copies into the snapshot and does not redraw. The visible list changes later,
     * through searchContact or restoreList.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setOriList(mList: ArrayList<ContactItem>) {
        this.mOriList.clear()
        this.mOriList.addAll(mList)
        Log.e("setOriList", this.mOriList.size.toString())
    }

    @SuppressLint("NotifyDataSetChanged")
    fun restoreList() {
        this.mList.clear()
        this.mList.addAll(mOriList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun searchContact(text: String) {
        val tempList = arrayListOf<ContactItem>()
        for (i in mOriList.indices){
            if (mOriList[i].name.lowercase().contains(text.lowercase()))
                tempList.add(mOriList[i])
        }
        Log.e("searchContact", tempList.size.toString())
        // The shared list is cleared and refilled rather than replaced, because mList is the same
        // object the caller passed in.
        this.mList.clear()
        this.mList.addAll(tempList)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        private val imgAddManager : ImageView = itemView.findViewById(R.id.imgAddManager)
        val imgService : ImageView = itemView.findViewById(R.id.imgService)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        init {
            llRoot.setOnClickListener {

            }
            // Tapping the add icon hands the contact at this row's current adapter position to the
            // fragment's toPermissionFragment.
            imgAddManager.setOnClickListener {
                Log.e("contactId", mList[bindingAdapterPosition].contactId.replace(".0",""))
                fragment.toPermissionFragment(mList[bindingAdapterPosition])
            }
        }
    }
}
