/*
 * Binds RateList records to item_survey_record rows, each showing a nickname, an avatar or an
 * initial card, a rating time and stars. The fragments' observers call setList, which replaces the
 * whole list and redraws every row.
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

class SurveyRecordRecyclerViewAdapter(private val context: Context) : RecyclerView.Adapter<SurveyRecordRecyclerViewAdapter.ItemViewHolder>() {

    /**
     * Starts empty, so the item count is zero until the first setList.
     */
    private var mList: List<RateList> = listOf()

     /**
      * Looks up each row's views once, when the row is inflated, for reuse on every bind.
      */
     inner class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvSurveyDate: TextView = itemView.findViewById(R.id.tvSurveyDate)
        val rbSurvey: BaseRatingBar = itemView.findViewById(R.id.rbSurvey)
         val cardView: CardView = itemView.findViewById(R.id.cardView)
         val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)
    }

    override fun getItemCount(): Int {
        return mList.size
    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_survey_record, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.tvName.text = mList[position].ratingMember.nickname
        // Without an icon, show the first character of the nickname on a colored card
        if(mList[position].ratingMember.icon.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            // codePointAt and toChars take the whole first code point, so an emoji made of a
            // surrogate pair is not split. An empty nickname gives empty text.
            holder.tvNameFirst.text = if (mList[position].ratingMember.nickname.isEmpty()) "" else String(Character.toChars(mList[position].ratingMember.nickname.codePointAt(0)))
            // The color string comes from UtilTools.getNameColor for this nickname and is parsed
            // by Color.parseColor.
            holder.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mList[position].ratingMember.nickname)))
        } else {
            // Both visibilities are set in each branch because holders are recycled and may keep
            // the other state.
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].ratingMember.icon))
        }

        mList[position].ratingTime?.let {
            // The time is converted to Long before formatting, and null clears text a recycled row
            // may still show.
            holder.tvSurveyDate.text = UtilTools.convertLongToTime(it.toLong())
        } ?: run {
            holder.tvSurveyDate.text = ""
        }

        mList[position].rating?.let {
            // A rating of 4 shows as 4.0 stars, and null resets the bar to zero.
            holder.rbSurvey.rating = it.toFloat()
        } ?: run {
            holder.rbSurvey.rating = 0f
        }

    }

    /**
     * Stores the given list and rebinds all rows, since no per-item change is computed.
     */
    fun setList(list: ArrayList<RateList>) {
        mList = list
        notifyDataSetChanged()
    }

}
