/*
 * Lists contacts with a check box that shows and toggles each one's isBanPost flag, and reports
 * every toggle to the owning FragmentCreateGroupMute through setSelectedList. The displayed list
 * mList is the caller's own list and is rewritten in place by searches, while mOriList holds the
 * full set that searches and restores rebuild it from. setOriList must be called before
 * searchContact or restoreList; otherwise both empty the display. Row taps write the new state
 * back into mOriList so it survives later filtering.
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
import com.py.hichat.chat.group.FragmentCreateGroupMute
import com.py.hichat.custom_view.SmoothCheckBox
import com.py.hichat.models.ContactItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

class CreatedGroupMuteListRecyclerViewAdapter(private val context: Context, private val mList: ArrayList<ContactItem>,val fragment: FragmentCreateGroupMute) : RecyclerView.Adapter<CreatedGroupMuteListRecyclerViewAdapter.ItemViewHolder>() {
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val llRoot :LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvContactName = itemView.findViewById<TextView>(R.id.tvContactName)
        val sdvPic = itemView.findViewById<SimpleDraweeView>(R.id.sdvPic)
        val cbIsSelected = itemView.findViewById<SmoothCheckBox>(R.id.cbIsSelected)
        val imgService = itemView.findViewById<ImageView>(R.id.imgService)
        val cardView = itemView.findViewById<CardView>(R.id.cardView)
        val tvNameFirst = itemView.findViewById<EmojiTextView>(R.id.tvNameFirst)

        init {
            llRoot.setOnClickListener {
                // The current box state decides the toggle direction, so the fragment is told the
                // new value, not the old one.
                if (cbIsSelected.isChecked){
                    cbIsSelected.setChecked(false,true)
                    fragment.setSelectedList(mList[bindingAdapterPosition],false)
                }else{
                    cbIsSelected.setChecked(true,true)
                    fragment.setSelectedList(mList[bindingAdapterPosition],true)
                }
                // bindingAdapterPosition indexes the filtered mList, so the change is matched into
                // mOriList by contactId. restoreList and searchContact rebuild mList from
                // mOriList, and binding reads isBanPost.
                setOriSelected(mList[bindingAdapterPosition].contactId, cbIsSelected.isChecked)
            }
            // Only row taps toggle the box, so no change can skip the fragment callback.
            cbIsSelected.setClickable(false)
        }
    }

    /**
     * Full unfiltered contact set that searchContact filters and restoreList copies back.
     */
    private val mOriList = ArrayList<ContactItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_group_invite, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // With no icon, a coloured tile shows the first character of the name instead of the
        // picture.
        if (mList[position].icon.isNullOrBlank()){
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            // The first code point is converted whole, so a name starting with an emoji or other
            // surrogate pair shows a complete character rather than half of it.
            holder.tvNameFirst.text = String(Character.toChars(mList[position].name.codePointAt(0)))
            holder.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mList[position].name)))
        }else{
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
        }
        holder.tvContactName.text = mList[position].name
        // The check state comes from the model on every bind, so recycled rows never keep a stale
        // tick.
        holder.cbIsSelected.isChecked = mList[position].isBanPost
        if (mList[position].isCustomerService){
            holder.imgService.visibility = View.VISIBLE
        }else{
            holder.imgService.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setOriList(mList:ArrayList<ContactItem>){
        mOriList.clear()
        mOriList.addAll(mList)
        Log.e("setOriList",mOriList.size.toString())
    }

    fun restoreList(){
        mList.clear()
        mList.addAll(mOriList)
        notifyDataSetChanged()
    }

    /**
     * The match is a case-insensitive substring test against the full set. For example, "an"
     * matches "Dan" and "ANNA", and empty text matches every contact.
     */
    fun searchContact(text:String){
        val list = ArrayList<ContactItem>()
        val count = mOriList.size
        for (i in 0 until count){
            if (mOriList[i].name.lowercase().contains(text.lowercase())){
                list.add(mOriList[i])
            }
        }
        Log.e("searchContact",list.size.toString())
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only the first contact with this id is updated; the loop stops at that match.
     */
    fun setOriSelected(memberId: String, selected: Boolean){
        val count = mOriList.size
        for (i in 0 until count){
            if (mOriList[i].contactId == memberId){
                mOriList[i].isBanPost = selected
                break
            }
        }
    }
}
