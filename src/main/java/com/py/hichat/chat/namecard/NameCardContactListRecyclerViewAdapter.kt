/*
 * Lists contacts so the user can pick one to send as a name card, with a search filter. Tapping a
 * row reports that contact to the hosting ActivitySendNameCard and marks it as the only selected
 * one. Binding shows either the avatar image or a colored initial. The shown list is the same
 * ArrayList passed in, and searchContact and restoreList rebuild it from the copy given to
 * setOriList. So setOriList must be called first.
 */
package com.py.hichat.chat.namecard

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.custom_view.SmoothCheckBox
import com.py.hichat.models.ContactItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

class NameCardContactListRecyclerViewAdapter(private val context: Context, private val mList: ArrayList<ContactItem>)
    : RecyclerView.Adapter<NameCardContactListRecyclerViewAdapter.ItemViewHolder>() {

    /**
     * The context is cast once at construction, so the adapter can only be built with an
     * ActivitySendNameCard as its context.
     */
    private val mActivitySendNameCard: ActivitySendNameCard = (context as ActivitySendNameCard)
    /**
     * Snapshot of the unfiltered contacts. Filtering replaces mList's contents, so this copy is
     * the source for both filtering and restoring.
     */
    private val mOriList = ArrayList<ContactItem>()

    inner class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val llRoot = itemView.findViewById<LinearLayout>(R.id.llRoot)
        val tvContactName = itemView.findViewById<TextView>(R.id.tvContactName)
        val sdvPic = itemView.findViewById<SimpleDraweeView>(R.id.sdvPic)
        val cbIsSelected = itemView.findViewById<SmoothCheckBox>(R.id.cbIsSelected)
        val imgService = itemView.findViewById<ImageView>(R.id.imgService)
        val cardView = itemView.findViewById<CardView>(R.id.cardView)
        val tvNameFirst = itemView.findViewById<EmojiTextView>(R.id.tvNameFirst)

        init {
            // Single selection: only the clicked contact stays selected
            llRoot.setOnClickListener {
                mActivitySendNameCard.setSelectedContact(mList[bindingAdapterPosition])
                mList.indices.forEach {
                    // Selection is matched by username, so any entries that share a username are
                    // all marked selected.
                    mList[it].selected = mList[it].username == mList[bindingAdapterPosition].username
                }
                // A full refresh is needed because the previously selected row, wherever it is,
                // must redraw unchecked.
                notifyDataSetChanged()
            }
            // The row's click listener handles selection, and the checkbox only displays the
            // state.
            cbIsSelected.isClickable = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_group_invite, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if(mList[position].icon.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            // Takes the first Unicode code point rather than the first char. A name starting with
            // an emoji then shows the whole character instead of half a surrogate pair.
            holder.tvNameFirst.text = String(Character.toChars(mList[position].name.codePointAt(0)))
            holder.tvNameFirst.setBackgroundColor(
                Color.parseColor(
                    UtilTools.getNameColor(mList[position].name)
                ))
        }else{
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
        }
        holder.tvContactName.text = mList[position].name
        if(mList[position].selected){
            holder.cbIsSelected.setChecked(true, true)
        }else{
            holder.cbIsSelected.setChecked(mList[position].selected)
        }
        if(mList[position].isCustomerService){
            holder.imgService.visibility = View.VISIBLE
        }else{
            holder.imgService.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = mList.size

    fun setOriList(mList: ArrayList<ContactItem>){
        mOriList.clear()
        mOriList.addAll(mList)
    }

    fun restoreList(){
        mList.clear()
        mList.addAll(mOriList)
        notifyDataSetChanged()
    }

    fun searchContact(text: String){
        val tmpList = ArrayList<ContactItem>()
        mOriList.indices.forEach{
            // Case-insensitive substring match. For example "an" keeps both "Ann" and "Dan", and
            // an empty text keeps every contact.
            if(mOriList[it].name.lowercase().contains(text.lowercase())){
                tmpList.add(mOriList[it])
            }
        }
        mList.clear()
        mList.addAll(tmpList)
        notifyDataSetChanged()
    }
}
