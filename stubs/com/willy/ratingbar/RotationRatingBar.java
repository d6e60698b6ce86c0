package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for SimpleRatingBar's RotationRatingBar (stars that turn when set): a BaseRatingBar. */
public class RotationRatingBar extends BaseRatingBar {
    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
