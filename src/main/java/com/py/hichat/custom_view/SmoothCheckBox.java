package com.py.hichat.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The round selection check box of the contact and member pickers; the adapters read and set its
 * checked state, optionally animated.
 */
public class SmoothCheckBox extends AppCompatCheckBox {
    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the checked state; the platform check box draws the change itself, so animate only asks for it. */
    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }
}
