/*
 * Lists group members so one of them can be picked, and keeps a search snapshot that the visible
 * list can be filtered from or restored to. A row click makes the tapped member the only one
 * marked as admin and reports that member's id and display name to the fragment. setOriList must
 * be called before searchContact or restoreList, because both read the snapshot. The visible list
 * is the caller's own ArrayList and is cleared and refilled in place, so the caller sees every
 * filter.
 */
package com.py.hichat.contacts.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.contacts.group.FragmentGroupChangeAdmin
import com.py.hichat.custom_view.SmoothCheckBox
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

class ChangeAdminRecyclerViewAdapter(private val context: Context,
                                     private val mItemGroup: ArrayList<GroupMemberItem>,
                                     private val fragment: FragmentGroupChangeAdmin) : RecyclerView.Adapter<ChangeAdminRecyclerViewAdapter.ItemViewHolder>() {
    /**
     * Search snapshot: holds the same item objects as the visible list, so an isAdmin flag set on
     * a row is still there after filtering or restoring.
     */
    private val mOriList: ArrayList<GroupMemberItem> = ArrayList()

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        val cbIsSelected: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
        val imgService: ImageView = itemView.findViewById(R.id.imgService)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        init {
            // Single choice: each row's flag is set from an id comparison. Both ids lose every
            // ".0", so "123.0" and "123" count as the same member and both rows are marked.
            llRoot.setOnClickListener {
                for (i in mItemGroup.indices){
                    mItemGroup[i].isAdmin = mItemGroup[i].memberId.replace(".0","") ==  mItemGroup[bindingAdapterPosition].memberId.replace(".0","")
                }
                // The clicked item always matches itself in the loop above, so this branch runs on
                // every click.
                if (mItemGroup[bindingAdapterPosition].isAdmin){
                    fragment.setSelectedMember(mItemGroup[bindingAdapterPosition].memberId.replace(".0",""),mItemGroup[bindingAdapterPosition].displayName)
                }
                // Any row may have lost its mark, so the whole list is rebound instead of only the
                // clicked row.
                notifyDataSetChanged()
            }
            // The row handles the click. Without this line the checkbox would take the touch and
            // never reach llRoot.
            cbIsSelected.isClickable = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_group_invite, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A missing or blank icon shows a coloured initial instead of the image.
        if (mItemGroup[position].icon == null || mItemGroup[position].icon!!.isBlank()) {
            holder.cardView.visibility = VISIBLE
            holder.sdvPic.visibility = GONE
            // Takes the whole first code point so an emoji or surrogate pair stays intact. The
            // name must not be empty, or codePointAt(0) throws.
            holder.tvNameFirst.text = String(Character.toChars(mItemGroup[position].name.codePointAt(0)))
            holder.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mItemGroup[position].name)))
        } else {
            holder.cardView.visibility = GONE
            holder.sdvPic.visibility = VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mItemGroup[position].icon))
        }
        holder.tvContactName.text = mItemGroup[position].displayName
        // The check is animated and shown only on the admin row. Every other row hides it.
        holder.cbIsSelected.setChecked(mItemGroup[position].isAdmin,true)
        if (mItemGroup[position].isAdmin){
            holder.cbIsSelected.visibility = VISIBLE
        } else{
            holder.cbIsSelected.visibility = GONE
        }
        if (mItemGroup[position].isCustomerService) {
            holder.imgService.visibility = VISIBLE
        } else {
            holder.imgService.visibility = GONE
        }
    }

    override fun getItemCount(): Int {
        return mItemGroup.size
    }

    /**
     * Copies the references, not the items. Later changes to the passed list do not reach the
     * snapshot.
     */
    fun setOriList(mList: ArrayList<GroupMemberItem>) {
        mOriList.clear()
        mOriList.addAll(mList)
        Log.e("setOriList", mOriList.size.toString())
    }

    fun restoreList() {
        mItemGroup.clear()
        mItemGroup.addAll(mOriList)
        notifyDataSetChanged()
    }

    /**
     * Matching is a case-insensitive substring test on displayName. An empty text matches every
     * member.
     */
    fun searchContact(text: String) {
        val newList: ArrayList<GroupMemberItem> = ArrayList()
        for (i in mOriList.indices) {
            if (mOriList[i].displayName.lowercase().contains(text.lowercase())) {
                newList.add(mOriList[i])
            }
        }
        Log.e("searchContact", newList.size.toString())
        mItemGroup.clear()
        mItemGroup.addAll(newList)
        this.notifyDataSetChanged()
    }
}
