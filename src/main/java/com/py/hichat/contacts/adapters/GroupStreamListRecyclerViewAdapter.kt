/*
 * Shows live streams as rows, lets the user pick one, and passes the chosen stream's id to the
 * hosting ActivityGroupStreamSetting. setList supplies the list, which is kept by reference. The
 * selection lives in each LiveDataItem's isSelected flag, and onBindViewHolder copies that flag to
 * the row's selected state for highlighting.
 */
package com.py.hichat.contacts.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.contacts.group.ActivityGroupStreamSetting
import com.py.hichat.models.LiveDataItem
import com.qy.hailiao.R

class GroupStreamListRecyclerViewAdapter(private val context: Context
): RecyclerView.Adapter<GroupStreamListRecyclerViewAdapter.ItemViewHolder>() {
    private var mList: List<LiveDataItem> = ArrayList()
    var activity: ActivityGroupStreamSetting

    init {
        // The adapter only works inside ActivityGroupStreamSetting. Any other Context fails this
        // cast with a ClassCastException at construction.
        activity = (context as ActivityGroupStreamSetting)
    }

    inner class ItemViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val llRoot:LinearLayout = itemView.findViewById(R.id.llRoot)
        val sdvPic:SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        val tvStreamSubtitle: TextView = itemView.findViewById(R.id.tvStreamSubtitle)
        val tvStreamName: TextView = itemView.findViewById(R.id.tvStreamName)

        init {
            llRoot.setOnClickListener {
                if(bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Every flag is cleared before the clicked one is set, so after a click only
                    // that stream is selected. All rows are then rebound so the old highlight
                    // disappears.
                    for(item in mList) {
                        item.isSelected = false
                    }

                    mList[bindingAdapterPosition].isSelected = true
                    activity.setSelectedMatch(mList[bindingAdapterPosition].id)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_stream_preview,parent,false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        if(mList.isNotEmpty()) {
            val title = mList[position].title
            // The title is split on single whitespace characters. For "Match Final Round", "Match"
            // becomes the subtitle, "Final" the name, and later words are not shown.
            val result = title.split("\\s".toRegex())

            if(result.isNotEmpty()) {
                holder.tvStreamSubtitle.text = result[0]

                if(result.size>1) {
                    holder.tvStreamName.text = result[1]
                }else {
                    holder.tvStreamName.text = ""
                }
            }else {
                holder.tvStreamSubtitle.text = ""
                holder.tvStreamName.text = ""
            }

            // Loads the thumbnail through a Fresco controller with auto-play, so an animated image
            // starts playing once loaded.
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(mList[position].thumb)
                .setAutoPlayAnimations(true)
                .build()
            holder.sdvPic.controller = controller

            holder.llRoot.isSelected = mList[position].isSelected

        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setList(list:ArrayList<LiveDataItem>) {
        // Keeps the caller's list itself, so later changes to it appear after the next notify.
        mList = list
        notifyDataSetChanged()
    }
}
