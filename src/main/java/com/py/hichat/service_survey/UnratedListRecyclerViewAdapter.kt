/*
 * Shows a list of RateList entries as rows from item_survey_record, each with the rating member's
 * nickname, an avatar or a colored first-character badge, and the formatted creation time. setList
 * swaps in a new list and redraws every row, and onBindViewHolder reads the entry at the row's
 * position from that list. The rating bar in the row layout is hidden for every holder this
 * adapter creates.
 */
package com.py.hichat.service_survey

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.models.RateList
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView
import com.willy.ratingbar.BaseRatingBar

class UnratedListRecyclerViewAdapter(private val context: Context) : RecyclerView.Adapter<UnratedListRecyclerViewAdapter.ItemViewHolder>() {

    /**
     * Empty until setList is called, so getItemCount returns 0 and nothing is bound before then.
     */
    private var mList: List<RateList> = listOf()


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvPic: SimpleDraweeView = itemView.findViewById<View>(R.id.sdvPic) as SimpleDraweeView
        val tvName: TextView = itemView.findViewById<View>(R.id.tvName) as TextView
        private val rbSurvey: BaseRatingBar = itemView.findViewById<View>(R.id.rbSurvey) as BaseRatingBar
        val tvSurveyDate: TextView = itemView.findViewById<View>(R.id.tvSurveyDate) as TextView
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        init {
            // Done once per holder. Recycled holders keep the bar hidden, so onBindViewHolder
            // never has to touch it.
            rbSurvey.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_survey_record, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.tvName.text = mList[position].ratingMember.nickname
        // A null, empty or whitespace-only icon counts as having no avatar.
        if (mList[position].ratingMember.icon.isNullOrBlank()) {
            // No avatar: show the first character of the nickname on a colored background
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            // Takes the whole first code point, so a nickname starting with an emoji keeps both
            // surrogate halves. An empty nickname shows no character.
            holder.tvNameFirst.text = mList[position].ratingMember.nickname.let { if (it.isEmpty()) "" else String(Character.toChars(it.codePointAt(0))) }
            // The color string comes from the nickname, so the same nickname always gets the same
            // badge color. Color.parseColor throws IllegalArgumentException on a string it cannot
            // parse.
            holder.tvNameFirst.setBackgroundColor(
                Color.parseColor(
                    UtilTools.getNameColor(mList[position].ratingMember.nickname)
                )
            );
        } else {
            // Both branches set the visibility of both views because holders are recycled. A row
            // that showed a badge before must hide it when it is rebound to a member with an icon.
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].ratingMember.icon))
        }
        holder.tvSurveyDate.text = UtilTools.convertLongToTime(mList[position].createTime.toLong())
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Keeps the caller's list reference. notifyDataSetChanged rebinds all rows because no per-item
     * change is worked out.
     */
    fun setList(list: ArrayList<RateList>) {
        mList = list
        notifyDataSetChanged()
    }

}
