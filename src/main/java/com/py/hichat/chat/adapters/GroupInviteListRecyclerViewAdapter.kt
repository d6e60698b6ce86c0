/*
 * Shows a searchable contact list for a group invite in which each row can be selected. mList is
 * the list that is shown, and it is the caller's own ArrayList, so clearing and refilling it
 * changes the caller's data. mOriList is a full copy, and setOriList must fill it before
 * searchContact or restoreList can show anything. Tapping a row toggles its box, reports the
 * change to FragmentGroupInvite.setSelectedList, and writes selected both to the shown item and to
 * the entry in mOriList with the same contactId, so a selection survives a new search or a
 * restore.
 */
package com.py.hichat.chat.adapters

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
import com.py.hichat.chat.group.FragmentGroupInvite
import com.py.hichat.custom_view.SmoothCheckBox
import com.py.hichat.models.ContactItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

class GroupInviteListRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<ContactItem>,
    val fragment: FragmentGroupInvite
) : RecyclerView.Adapter<GroupInviteListRecyclerViewAdapter.ItemViewHolder>() {
    /**
     * The unfiltered contacts, used as the source for search and restore; it stays empty until
     * setOriList is called.
     */
    private val mOriList = ArrayList<ContactItem>()

    // Inflating the Layout (Instantiating)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_group_invite, parent, false)
        return ItemViewHolder(view)
    }

    // Binding Data to the ItemsView One by One
    // based on the position of the RecyclerView
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Without an icon, the row shows a card holding the name's first character on a colour
        // from UtilTools.getNameColor.
        if (mList[position].icon.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            // codePointAt keeps characters outside the BMP whole: for the name "😀Ann", the card
            // shows the full emoji, not half of a surrogate pair.
            holder.tvNameFirst.text = String(Character.toChars(mList[position].name.codePointAt(0)))
            holder.tvNameFirst.setBackgroundColor(
                Color.parseColor(
                    UtilTools.getNameColor(
                        mList[position].name
                    )
                )
            )
        } else {
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
        }
        if (mList[position].isCustomerService) {
            holder.imgService.visibility = View.VISIBLE
        } else {
            holder.imgService.visibility = View.GONE
        }
        holder.tvContactName.text = mList[position].name
        // Views are recycled, so the box is always set from the item's stored selected value.
        holder.cbIsSelected.isChecked = mList[position].selected
    }

    // providing the count of RecyclerView when called
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the views for adding it
    // to image and text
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
                // The box is toggled first, so isChecked already holds the new selection that is
                // passed here.
                fragment.setSelectedList(mList[bindingAdapterPosition], cbIsSelected.isChecked)
                mList[bindingAdapterPosition].selected = cbIsSelected.isChecked
                // Keeps the master list in step, so restoreList or a later search shows the same
                // check state.
                setOriSelected(mList[bindingAdapterPosition].contactId, cbIsSelected.isChecked)
            }
            // Only the row's listener toggles the box, so every change reaches the fragment.
            cbIsSelected.setClickable(false)
        }
    }

    /**
     * The parameter hides the field; its elements are copied, so clearing the shown mList during a
     * search cannot empty the master list, even when the same list is passed in.
     */
    fun setOriList(mList: ArrayList<ContactItem>) {
        mOriList.clear()
        mOriList.addAll(mList)
        Log.e("setOriList", "${mOriList.size}")
    }

    fun restoreList() {
        mList.clear()
        mList.addAll(mOriList)
        notifyDataSetChanged()
    }

    /**
     * Matches a case-insensitive substring on both sides: "an" matches "Ann" and "Dan", and empty
     * text matches every contact. The matches then replace the shown list.
     */
    fun searchContact(text: String) {
        val list: ArrayList<ContactItem> = ArrayList()
        for (i in 0 until mOriList.size) {
            if (mOriList[i].name.lowercase().contains(text.lowercase()))
                list.add(mOriList[i])
        }
        Log.e("searchContact", "${list.size}")
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Stops at the first entry with the same contactId, so any later duplicates keep their old
     * value.
     */
    fun setOriSelected(contactId: String, selected: Boolean){
        for (i in 0 until mOriList.size) {
            if (mOriList[i].contactId == contactId) {
                mOriList[i].selected = selected
                break
            }
        }
    }
}
