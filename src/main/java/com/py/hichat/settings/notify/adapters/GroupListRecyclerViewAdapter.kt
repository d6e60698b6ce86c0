/*
 * Shows a selectable list of groups and reports each selection change to
 * FragmentAddExceptionGroup. mList is what the adapter displays, and it is cleared and refilled in
 * place. mOriList is a separate full copy that search and restore rebuild mList from. setOriList
 * must be called before searchContact or restoreList, or both leave the list empty. A row tap
 * flips the checkbox, tells the fragment, and writes the flag to both lists so that filtering
 * keeps it.
 */
package com.py.hichat.settings.notify.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.custom_view.SmoothCheckBox
import com.py.hichat.models.GroupItem
import com.py.hichat.settings.notify.FragmentAddExceptionGroup
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R

class GroupListRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<GroupItem>,
    val fragmentAdd:FragmentAddExceptionGroup
): RecyclerView.Adapter<GroupListRecyclerViewAdapter.ItemViewHolder>() {

    // Full, unfiltered list that search and restore work from
    private val mOriList = ArrayList<GroupItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val parentView =
            LayoutInflater.from(context).inflate(R.layout.item_group_invite, parent, false)
        return ItemViewHolder(parentView)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llRoot: LinearLayout
        val tvContactName: TextView
        val sdvPic: SimpleDraweeView
        val cbIsSelected: SmoothCheckBox

        init {
            llRoot = itemView.findViewById(R.id.llRoot)
            tvContactName = itemView.findViewById(R.id.tvContactName)
            sdvPic = itemView.findViewById(R.id.sdvPic)
            cbIsSelected=itemView.findViewById(R.id.cbIsSelected)
            // The whole row is the tap target. The new checked state goes to the fragment, to the
            // shown item and to the matching item in mOriList.
            llRoot.setOnClickListener {
                if (cbIsSelected.isChecked) {
                    cbIsSelected.setChecked(false,true)
                    fragmentAdd.setSelectedList(mList[bindingAdapterPosition],false)
                } else {
                    cbIsSelected.setChecked(true,true)
                    fragmentAdd.setSelectedList(mList[bindingAdapterPosition],true)
                }

                mList[bindingAdapterPosition].selected=cbIsSelected.isChecked
                setOriSelected(mList[bindingAdapterPosition].groupId,cbIsSelected.isChecked)
            }

            // Taps on the box itself are not handled, so every change goes through the row handler
            // and the fragment stays in step.
            cbIsSelected.setClickable(false)


        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        // A null icon sets an empty URI rather than leaving the image of a recycled row in place.
        mList[position].icon.let {
            if (it!=null)
                holder.sdvPic.setImageURI(
                    UtilTools.replaceHost(it)
                )
            else
                holder.sdvPic.setImageURI("")
        }
        holder.tvContactName.text = mList[position].groupName

        // Rebinding restores each row's checkbox from the item's flag, because holders are reused.
        holder.cbIsSelected.setChecked(mList[position].selected)

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Copies the element references into mOriList, not the items themselves.
     */
    fun setOriList(mList: ArrayList<GroupItem>) {
        this.mOriList.clear()
        this.mOriList.addAll(mList)

        Log.e("setOriList", this.mOriList.size.toString())
    }

    fun restoreList() {
        this.mList.clear()
        this.mList.addAll(this.mOriList)
        notifyDataSetChanged()

    }

    /**
     * The match is a case-insensitive substring, so "team" matches "My Team". An empty text
     * matches every group.
     */
    fun searchContact(text:String){
        val list:ArrayList<GroupItem> = ArrayList()

        for(i:Int in mOriList.indices) {
            if (mOriList[i].groupName.lowercase().contains(text.lowercase()))
                list.add(mOriList[i])
        }

        Log.e("searchContact", list.size.toString())

        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only the first item with an equal groupId is updated. If no item matches, nothing changes.
     */
    fun setOriSelected(contactId:String,selected:Boolean){
        for(i:Int in mOriList.indices) {
            if (mOriList[i].groupId==contactId) {
                mOriList[i].selected=selected
                break
            }
        }
    }

}
