/*
 * Holds the views of one unrated survey row. It uses the same ids as the rated row but keeps no
 * rating bar field.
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

class UnratedViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val avatarView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val nameText: TextView = itemView.findViewById(R.id.tvName)
    val dateText: TextView = itemView.findViewById(R.id.tvSurveyDate)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val firstNameText: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

    init {
        // GONE hides the bar and frees its layout space, so the row shows no score.
        itemView.findViewById<BaseRatingBar>(R.id.rbSurvey).visibility = View.GONE
    }
}
