package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/** Stand-in for MPAndroidChart's Utils: the dp-to-pixel conversion the app calls. */
public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
