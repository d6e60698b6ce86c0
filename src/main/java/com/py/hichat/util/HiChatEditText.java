package com.py.hichat.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The text input of the chat screens' message bars, as the layouts and bindings name it. */
public class HiChatEditText extends AppCompatEditText {
    public HiChatEditText(Context context) {
        super(context);
    }

    public HiChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HiChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
