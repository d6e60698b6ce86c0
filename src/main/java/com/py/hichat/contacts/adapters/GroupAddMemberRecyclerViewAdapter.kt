/*
 * Shows contacts as a selectable list for adding members to a group. Each row shows either an
 * avatar image or, when there is no icon, a colored first character, plus a checkbox that appears
 * only when the fragment's canInvite allows it. Tapping an enabled row flips the checkbox, reports
 * the id and new state to the fragment, and saves the state on the item. Searching and restoring
 * read a snapshot that setOriList stores, so it must be called first; both rewrite the shared
 * mList in place and redraw the whole list.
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
import com.py.hichat.contacts.group.FragmentAddGroupMember
import com.py.hichat.custom_view.SmoothCheckBox
import com.py.hichat.models.ContactItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

class GroupAddMemberRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<ContactItem>,
    val fragment: FragmentAddGroupMember
) : RecyclerView.Adapter<GroupAddMemberRecyclerViewAdapter.ItemViewHolder>() {

    /**
     * Unfiltered copy that searchContact filters from and restoreList copies back, while mList
     * holds only what is shown.
     */
    private val mOriList = ArrayList<ContactItem>()


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        val cbIsSelected: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
        val imgService: ImageView = itemView.findViewById(R.id.imgService)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        init {
            // The checkbox ignores its own taps, so the row listener is the only thing that
            // changes selection.
            cbIsSelected.isClickable = false
            llRoot.setOnClickListener {
                val pos = bindingAdapterPosition
                // A holder whose item was removed, or whose layout is pending, has no position, so
                // the tap is ignored.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                // isEnable is the value written by the most recent onBindViewHolder for this item.
                if (mList[pos].isEnable) {
                    if (cbIsSelected.isChecked) cbIsSelected.setChecked(
                        false,
                        true
                    )
                    else cbIsSelected.setChecked(
                        true,
                        true
                    )
                    // Every ".0" is removed before reporting, e.g. "123.0" becomes "123".
                    // canInvite in onBindViewHolder receives the id unchanged.
                    fragment.setSelectedList(
                        mList[pos].contactId.replace(".0", ""),
                        isSelected = cbIsSelected.isChecked
                    )
                    mList[pos].selected = cbIsSelected.isChecked
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_group_invite, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        //Đây là list bạn bè đang hiển thị ra view.

        if (mList[position].icon.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            holder.tvNameFirst.text =
                String(Character.toChars(mList[position].name.codePointAt(0)))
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
            holder.sdvPic.setImageURI(
                UtilTools.replaceHost(mList[position].icon)
            )
        }
        holder.tvContactName.text = mList[position].name
        holder.cbIsSelected.setChecked(mList[position].selected)
        // Invite eligibility is checked again on every bind, so a change in the fragment shows up
        // the next time the row is redrawn.
        mList[position].isEnable = fragment.canInvite(mList[position].contactId)
        if (mList[position].isEnable) {
            holder.cbIsSelected.visibility = View.VISIBLE
        } else {
            holder.cbIsSelected.visibility = View.GONE
        }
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
     * The parameter hides the field of the same name. Items are copied into mOriList, so clearing
     * mList later leaves the snapshot intact.
     */
    fun setOriList(mList: ArrayList<ContactItem>) {
        mOriList.clear()
        mOriList.addAll(mList)
        Log.e("setOriList", mOriList.size.toString())
    }

    fun restoreList() {
        mList.clear()
        mList.addAll(mOriList)
        notifyDataSetChanged()
    }

    fun searchContact(text: String) {
        val listStr = ArrayList<ContactItem>()
        for (i in 0 until mOriList.size) {
            // Matching is a case-insensitive substring test; an empty text matches every name,
            // giving the full snapshot.
            if (mOriList[i].name.lowercase().contains(text.lowercase())) {
                listStr.add(mOriList[i])
            }
        }
        Log.e("searchContact", listStr.size.toString())
        // mList is cleared and refilled rather than replaced, because it is the list the caller
        // passed in and may still hold.
        mList.clear()
        mList.addAll(listStr)
        notifyDataSetChanged()
    }

}
