/*
 * Shows a list of image URI strings as full-size pictures, one SimpleDraweeView per row. setList
 * swaps in the whole list and redraws every row. onBindViewHolder passes each string through
 * UtilTools.replaceHost before handing it to the view. Tapping a picture only writes its position
 * and string to the error log.
 */
package com.py.hichat.pictures.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R

class PictureDetailRecyclerViewAdapter(private val context: Context) :
    RecyclerView.Adapter<PictureDetailRecyclerViewAdapter.ItemViewHolder>() {
    private var mList: List<String> = listOf()

    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)

        init {
            sdvPic.setOnClickListener {
                Log.e("bindingAdapterPosition",bindingAdapterPosition.toString())
                // Reads mList at the holder's current binding position, so the logged string
                // belongs to the row as bound now, not as it was when the holder was created.
                Log.e("imgPicture",mList[bindingAdapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_full_image, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val uri = UtilTools.replaceHost(mList[position])
        holder.sdvPic.setImageURI(uri)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setList(list: ArrayList<String>) {
        // The passed list is held by reference, not copied, so later edits to it show only after
        // another notify call.
        mList = list
        notifyDataSetChanged()
    }
}
