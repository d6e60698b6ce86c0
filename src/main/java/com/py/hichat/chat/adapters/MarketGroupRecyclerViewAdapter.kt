/*
 * Lists market groups inside a bottom-sheet fragment, and tapping a row calls the fragment's
 * groupJoinAPI with that group. As in the member adapter, mList is the rendered list shared with
 * the caller, and mOriList is a snapshot from setOriList that searchGroup filters and restoreList
 * copies back. Each row shows an icon or initial tile, a title holding the group name and member
 * count, and, when a stream id is present, a live animation with the stream name split into two
 * labels.
 */
package com.py.hichat.chat.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.chat.group.BottomFragmentMarketGroup
import com.py.hichat.models.GroupMarketData
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

class MarketGroupRecyclerViewAdapter(
    private val fragment: BottomFragmentMarketGroup,
    private val mList: ArrayList<GroupMarketData>
) :
    RecyclerView.Adapter<MarketGroupRecyclerViewAdapter.ItemViewHolder>() {

    /**
     * Snapshot source for search and restore; it stays empty until setOriList is called.
     */
    private val mOriList = ArrayList<GroupMarketData>()
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvGroupName: TextView = itemView.findViewById(R.id.tvGroupName)
        val tvStreamSubtitle: TextView = itemView.findViewById(R.id.tvStreamSubtitle)
        val tvStreamName: TextView = itemView.findViewById(R.id.tvStreamName)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        val aniViewLiving: LottieAnimationView = itemView.findViewById(R.id.aniViewLiving)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)
        init {
            llRoot.setOnClickListener {
                // -1 is RecyclerView.NO_POSITION, which is reported while the holder is not bound
                // to an adapter position.
                if(bindingAdapterPosition != -1){
                    fragment.groupJoinAPI(mList[bindingAdapterPosition])
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(fragment.requireContext())
            .inflate(
                R.layout.item_market_group,
                parent,
                false
            )
        return ItemViewHolder(
            view
        )
    }
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        @SuppressLint("RecyclerView") position: Int) {
        // The tile uses the first code point of groupName, or of groupId when the name is blank.
        // For example, a group named "" with id "g42" shows "g" coloured by getNameColor("g42").
        if (mList[position].icon.isNullOrBlank()){
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            if(mList[position].groupName.isNotBlank()){
                holder.tvNameFirst.text = String(Character.toChars(mList[position].groupName.codePointAt(0)))
                holder.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mList[position].groupName)))
            }
            else{
                holder.tvNameFirst.text = String(Character.toChars(mList[position].groupId.codePointAt(0)))
                holder.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mList[position].groupId)))
            }

        }
        else{
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
        }
        // The title fills the group_anonymous_manager_nickname_format resource with groupName and
        // memberCount.
        holder.tvGroupName.text = String.format(
            fragment.getString(R.string.group_anonymous_manager_nickname_format),
            mList[position].groupName,mList[position].memberCount)

        // A blank or null streamId hides the animation and both stream labels, which also clears
        // the state left on a recycled row.
        if (mList[position].streamId.isNullOrBlank()){
            holder.aniViewLiving.visibility = View.GONE
            holder.tvStreamSubtitle.visibility = View.GONE
            holder.tvStreamName.visibility = View.GONE
        }
        else{
            holder.aniViewLiving.visibility = View.VISIBLE
            // Splits on every single whitespace character. "Live Football Match" gives subtitle
            // "Live" and name "Football", and the rest is dropped. split always returns at least
            // one element, so the outer else runs only when streamName is null.
            val service = mList[position].streamName?.split("\\s".toRegex())
            if(service?.isNotEmpty() == true){
                holder.tvStreamSubtitle.visibility = View.VISIBLE
                holder.tvStreamSubtitle.text = service[0]
                if(service.size > 1){
                    holder.tvStreamName.visibility = View.VISIBLE
                    holder.tvStreamName.text = service[1]
                }else{
                    holder.tvStreamName.visibility = View.GONE
                }

            }else{
                holder.tvStreamSubtitle.visibility = View.GONE
                holder.tvStreamName.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The parameter shadows the field mList; only its elements are copied into the snapshot.
     */
    fun setOriList(mList: ArrayList<GroupMarketData>){
        mOriList.clear()
        mOriList.addAll(mList)
    }

    fun restoreList(){
        mList.clear()
        mList.addAll(mOriList)
        notifyDataSetChanged()
    }

    /**
     * Keeps snapshot entries whose groupName contains the text, ignoring case. Empty text matches
     * all, and the displayed list is rebuilt and fully redrawn.
     */
    fun searchGroup(text: String){
        //只搜尋名字
        val list = ArrayList<GroupMarketData>()
        for (index in mOriList.indices){
            if (mOriList[index].groupName.lowercase().contains(text.lowercase())) {
                list.add(mOriList[index])
            }
        }
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }
}
