/*
 * Shows contacts already invited to a group, read-only: each row shows an avatar or a coloured
 * initial, the name and a customer-service badge. A tap only logs the contact's id.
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
import com.py.hichat.models.ContactItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

class GroupInvitedContactRecyclerViewAdapter(
    private val context: Context,
    private val mList: List<ContactItem>
) : RecyclerView.Adapter<GroupInvitedContactRecyclerViewAdapter.ItemViewHolder>() {

    // Inflating the Layout (Instantiating)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false)
        return ItemViewHolder(view)
    }

    // Binding Data to the ItemsView One by One
    // based on the position of the RecyclerView
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Same avatar fallback as the invite list: without an icon, a card holds the first
        // character on a colour chosen from the name.
        if (mList[position].icon.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            // codePointAt takes a whole character, so a leading emoji is shown complete, not as
            // half of a surrogate pair.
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
            // The icon address goes through UtilTools.replaceHost before Fresco loads it.
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
        }
        holder.tvContactName.text = mList[position].name
        // Both branches set visibility, because a recycled view may still show the badge from an
        // earlier contact.
        if (mList[position].isCustomerService) {
            holder.imgService.visibility = View.VISIBLE
        } else {
            holder.imgService.visibility = View.GONE
        }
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
        val imgService: ImageView = itemView.findViewById(R.id.imgService)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        init {
            llRoot.setOnClickListener {
                // bindingAdapterPosition is read at click time, so it matches the contact shown
                // now, not the one shown when the holder was created.
                Log.e("click", mList[bindingAdapterPosition].contactId)
            }
        }
    }
}
