package app.chat.tasks

import android.widget.TextView
import com.willy.ratingbar.BaseRatingBar

/**
 * Watches the star bar of the customer-service rating dialog (UiActionRunnable kind 10): once the
 * user rates, the bar keeps at least one star and the submit text [submit] is enabled, as in the
 * survey dialog of ServiceSurveyHelper.
 */
class RatingChangeListener(private val ratingBar: BaseRatingBar, private val submit: TextView) :
    BaseRatingBar.OnRatingChangeListener {
    override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        this.ratingBar.minimumStars = 1.0f
        if (rating > 0.0f) {
            submit.isEnabled = true
        }
    }
}
