/*
 * Shows a selectable contact list for broadcasting, where tapping a row flips its check box and
 * reports the new state to the owning fragment. Two lists are kept: mList is what the RecyclerView
 * displays, and mOriList is a full copy that searches filter from and restores to. setOriList must
 * run before searchContact or restoreList, since both read only mOriList. Each selection is
 * written to both lists, so a choice made while a search is active survives clearing the search.
 */
package com.py.hichat.broadcast.adapters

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
import com.py.hichat.broadcast.FragmentBroadcastContact
import com.py.hichat.custom_view.SmoothCheckBox
import com.py.hichat.models.ContactItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView
import java.util.Locale

class BroadcastSelectContactRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<ContactItem>, val fragment: FragmentBroadcastContact
) :
    RecyclerView.Adapter<BroadcastSelectContactRecyclerViewAdapter.ItemViewHolder>() {

    /**
     * Full unfiltered contact list, filled only by setOriList and never displayed directly.
     */
    val mOriList: ArrayList<ContactItem> = ArrayList()

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)

        val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        val cbIsSelected: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
        val imgService: ImageView =itemView.findViewById(R.id.imgService)
        val cardView: CardView =itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView =itemView.findViewById(R.id.tvNameFirst)
        init {
            // Toggling happens on the whole row; the check box itself is not clickable
            llRoot.setOnClickListener {
                cbIsSelected.setChecked(!cbIsSelected.isChecked(), true)
                // bindingAdapterPosition is the row's index in the displayed mList, which after a
                // search differs from its index in mOriList, so the full list is updated by
                // contactId instead.
                fragment.setSelectedList(mList[bindingAdapterPosition],cbIsSelected.isChecked())
                mList[bindingAdapterPosition].selected=cbIsSelected.isChecked()
                setOriSelected(mList[bindingAdapterPosition].contactId,cbIsSelected.isChecked())
            }
            cbIsSelected.isClickable=false
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_group_invite, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if(mList[position].icon.isNullOrBlank()){
            holder.cardView.visibility=View.VISIBLE
            holder.sdvPic.visibility=View.GONE
            // Without an icon, the first Unicode code point of the name is shown, so an emoji or
            // surrogate pair stays whole; "Anna" shows "A". The name must be non-empty here.
            holder.tvNameFirst.text= String(Character.toChars(mList[position].name.codePointAt(0)))
            holder.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mList[position].name)))
        }else{
            holder.cardView.visibility=View.GONE
            holder.sdvPic.visibility=View.VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
        }
        if(mList[position].isCustomerService){
            holder.imgService.visibility=View.VISIBLE
        }else{
            holder.imgService.visibility=View.GONE
        }
        holder.tvContactName.text = mList[position].name
        // The check state is set from the model on every bind because recycled views keep the
        // previous row's state.
        holder.cbIsSelected.isChecked=mList[position].selected
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setOriList(mList: ArrayList<ContactItem>) {
        mOriList.clear()
        mOriList.addAll(mList)
        Log.e("setOriList", "" + mOriList.size)
    }

    /**
     * Undoes a search by refilling the displayed list from the full copy.
     */
    fun restoreList() {
        mList.clear()
        mList.addAll(mOriList)
        notifyDataSetChanged()
    }

    fun searchContact(text: String) {
        val list = ArrayList<ContactItem>()
        // Case-insensitive substring match using Locale.ROOT; "an" matches both "Anna" and
        // "Brian", and an empty text matches every contact.
        mOriList.forEachIndexed { index, _ ->
            if (mOriList[index].name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                list.add(mOriList[index])
            }
        }
        Log.e("searchContact", "" + list.size)
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only the first contact with a matching contactId is updated; if none matches, nothing
     * changes.
     */
    fun setOriSelected(contactId: String,selected: Boolean){
        for(i in 0 until mOriList.size) {
            if (mOriList[i].contactId == contactId) {
                mOriList[i].selected=selected
                break
            }
        }

    }
}
