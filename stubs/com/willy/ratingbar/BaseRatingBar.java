package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Stand-in for the SimpleRatingBar library (served only from JitPack): a star rating view built
 * on the platform RatingBar, with the members the app calls (rating, minimum stars and the
 * change listener).
 */
public class BaseRatingBar extends RatingBar {

    /** Told of each change of the rating, and whether the user made it. */
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private float minimumStars;

    public BaseRatingBar(Context context) {
        super(context);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        setOnRatingBarChangeListener(listener == null ? null
                : (bar, rating, fromUser) -> listener.onRatingChange(this, rating, fromUser));
    }

    public float getMinimumStars() {
        return minimumStars;
    }

    /** The rating never goes below this many stars. */
    public void setMinimumStars(float minimumStars) {
        this.minimumStars = minimumStars;
        if (getRating() < minimumStars) {
            setRating(minimumStars);
        }
    }

    @Override
    public void setRating(float rating) {
        super.setRating(Math.max(rating, minimumStars));
    }
}
