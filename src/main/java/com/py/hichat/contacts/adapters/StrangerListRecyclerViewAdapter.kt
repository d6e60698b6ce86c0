/*
 * Shows the stranger list rows and forwards their add and block taps to FragmentStrangerList,
 * along with the row's memberId and nickname. The adapter keeps two lists. The first is mList,
 * which is both what the rows show and the same list object the caller passed in. The second is
 * mOriList, a full copy used for searching. Call setOriList before searchContact or restoreList;
 * otherwise the search matches nothing and restoring leaves the list empty.
 */
package com.py.hichat.contacts.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.contacts.stranger.FragmentStrangerList
import com.py.hichat.models.MaybeKnowItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

import java.util.Locale

class StrangerListRecyclerViewAdapter(private val context: Context, private val mList: ArrayList<MaybeKnowItem>, private val fragment: FragmentStrangerList) : RecyclerView.Adapter<StrangerListRecyclerViewAdapter.ItemViewHolder>() {

    /**
     * Stays empty until setOriList fills it; searchContact and restoreList only ever read from it.
     */
    private val mOriList: ArrayList<MaybeKnowItem> = arrayListOf()

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView
        val sdvPic: SimpleDraweeView
        private val imgAddContact: ImageView
        private val imgBlockContact: ImageView
        val imgService: ImageView
        val cardView: CardView
        val tvNameFirst: EmojiTextView

        init {
            tvName = itemView.findViewById(R.id.tvName)
            sdvPic = itemView.findViewById(R.id.sdvPic)
            imgAddContact = itemView.findViewById(R.id.imgAddContact)
            imgBlockContact = itemView.findViewById(R.id.imgBlockContact)
            imgService = itemView.findViewById(R.id.imgService)
            cardView = itemView.findViewById(R.id.cardView)
            tvNameFirst = itemView.findViewById(R.id.tvNameFirst)
            //添加好友事件
            imgAddContact.setOnClickListener {
                // A tap can arrive while the row is being removed or rebound, when the position is
                // NO_POSITION (-1); indexing mList with it would throw.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                Log.e("click", mList[bindingAdapterPosition].memberId)
                fragment.addContact(mList[bindingAdapterPosition].memberId, mList[bindingAdapterPosition].nickname)
            }

            //屏蔽好友事件
            imgBlockContact.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                Log.e("click", mList[bindingAdapterPosition].memberId)
                fragment.blockContact(mList[bindingAdapterPosition].memberId, mList[bindingAdapterPosition].nickname)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_stranger, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (mList[position].isCustomerService) {
            holder.imgService.visibility = View.VISIBLE
        }else{
            holder.imgService.visibility = View.GONE
        }
        holder.tvName.text = mList[position].nickname
        // With no icon, a coloured badge showing the first character takes the image's place, so
        // the two views are toggled opposite each other.
        if (mList[position].icon.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            // This takes a whole code point rather than a char, so a nickname that starts with an
            // emoji shows the full emoji and not half of a surrogate pair. An empty nickname is
            // checked first because codePointAt(0) would throw on it.
            holder.tvNameFirst.text = if (mList[position].nickname.isEmpty()) "" else String(Character.toChars(mList[position].nickname.codePointAt(0)))

            holder.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mList[position].nickname)))
        } else {
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * This copies the item references into mOriList, so the snapshot stays intact when the given
     * list is cleared later, even if it is mList itself.
     */
    fun setOriList(mList: ArrayList<MaybeKnowItem>){
        mOriList.clear()
        mOriList.addAll(mList)

        Log.e("setOriList", mOriList.size.toString())
    }

    fun restoreList(){
        mList.clear()
        mList.addAll(mOriList)
        notifyDataSetChanged()
    }

    /**
     * The search always starts from mOriList, so a shorter query widens the results again.
     * Matching is a case-insensitive substring test with Locale.ROOT: "ann" matches "JoAnna", and
     * empty text matches every item.
     */
    fun searchContact(text: String){
        val list = ArrayList<MaybeKnowItem>()

        for (i in mOriList.indices){
            if (mOriList[i].nickname.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))){
                list.add(mOriList[i])
            }
        }
        Log.e("searchContact", list.size.toString())
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }
}
