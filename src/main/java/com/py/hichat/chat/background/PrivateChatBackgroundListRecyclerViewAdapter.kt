/*
 * Horizontal list of background thumbnails for the bottom sheet, keeping the selected state in
 * each ModelPrivateChatBG. A tap clears every flag, flags the tapped item, tells the fragment to
 * preview that index, and rebinds all rows so only that thumbnail shows the outline.
 */
package com.py.hichat.chat.background

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qy.hailiao.R

class PrivateChatBackgroundListRecyclerViewAdapter(
    private val context: Context,
    val fragment: BottomFragmentPrivateChatBackground,
    val mList: ArrayList<ModelPrivateChatBG>
) : RecyclerView.Adapter<PrivateChatBackgroundListRecyclerViewAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgPic: ImageView = itemView.findViewById(R.id.imgPic)

        init {
            imgPic.setOnClickListener {
                mList.size.let { size -> repeat(size) {
                        mList[it].isSelected = false
                    }
                }
                // bindingAdapterPosition is the row's index in this list, which is also the
                // background index the fragment stores.
                mList[bindingAdapterPosition].isSelected = true
                fragment.setPreviewBackground(bindingAdapterPosition)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_private_chat_bg, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.imgPic.setImageResource(mList[position].resourceId)
        if (mList[position].isSelected) {
            holder.imgPic.setBackgroundResource(R.drawable.btn_bg_outline_radius_4)
        } else {
            // Resource 0 clears the outline a recycled view may still carry from a selected row.
            holder.imgPic.setBackgroundResource(0)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
