package com.py.hichat.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The selection check box of a chat message row (shown while messages are being picked); the
 * adapters read and set its checked state, visibility and clickability.
 */
public class SmoothCheckBoxWithBg extends AppCompatCheckBox {
    public SmoothCheckBoxWithBg(Context context) {
        super(context);
    }

    public SmoothCheckBoxWithBg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothCheckBoxWithBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
