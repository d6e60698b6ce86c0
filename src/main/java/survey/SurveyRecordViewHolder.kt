/*
 * Holds the views of one rated survey row: avatar, name, first-name text, date, rating bar and
 * card. Each is looked up by id once, when the holder is created, so rebinding a recycled row
 * needs no further findViewById calls.
 */
package survey

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.vanniktech.emoji.EmojiTextView
import com.willy.ratingbar.BaseRatingBar

class SurveyRecordViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val avatarView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val nameText: TextView = itemView.findViewById(R.id.tvName)
    val dateText: TextView = itemView.findViewById(R.id.tvSurveyDate)
    val ratingBar: BaseRatingBar = itemView.findViewById(R.id.rbSurvey)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val firstNameText: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)
}
