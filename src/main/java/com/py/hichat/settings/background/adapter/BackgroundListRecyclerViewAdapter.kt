/*
 * Shows ten chat background images, taking their drawable ids from the background_list array
 * resource, which is read once when the adapter is built. Tapping an image passes its adapter
 * position to the fragment's toBackgroundPreview.
 */
package com.py.hichat.settings.background.adapter

import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.py.hichat.settings.background.FragmentBackgroundList
import com.qy.hailiao.R

class BackgroundListRecyclerViewAdapter(
    private val context: Context,
    val fragment: FragmentBackgroundList
) : RecyclerView.Adapter<BackgroundListRecyclerViewAdapter.ItemViewHolder>() {

    private val drawables: TypedArray = context.resources.obtainTypedArray(R.array.background_list)

    /**
     * Copies every resource id out of the TypedArray up front, using bg_chat_default for any entry
     * without a resource. The array is then recycled, so it must not be read again.
     */
    private val resIds: IntArray = IntArray(drawables.length()) {
        drawables.getResourceId(it, R.drawable.bg_chat_default)
    }.also { drawables.recycle() }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imgPic: ImageView = itemView.findViewById(R.id.imgPic)

        init {
            imgPic.setOnClickListener{
                fragment.toBackgroundPreview(bindingAdapterPosition)
            }
        }

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_background, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // The count is fixed at ten, whatever the size of resIds. onBindViewHolder gives any
        // position past the array the default drawable, so with an eight-entry array, positions 8
        // and 9 show bg_chat_default.
        return 10
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.imgPic.setBackgroundResource(resIds.getOrElse(position) { R.drawable.bg_chat_default })
    }
}
