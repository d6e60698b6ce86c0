/*
 * A popup window that shows the chat function menu at wrap-content size. The constructor inflates
 * its layout and exposes three text views as public fields, which callers use to wire up actions
 * before showing the popup.
 */
package com.py.hichat.custom_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qy.hailiao.R;

public class PopupWindowChatFunction extends PopupWindow {

    public TextView tvSendMsg;
    public TextView tvNotification;
    public TextView tvDelMsg;
    public PopupWindowChatFunction(Context context) {
        super(context);
        setHeight(LayoutParams.WRAP_CONTENT);
        setWidth(LayoutParams.WRAP_CONTENT);
        // The transparent background, together with the outside-touchable and focusable settings,
        // lets a touch outside the window dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The layout is inflated with a null parent, so root layout params from the XML are not
        // applied and the popup's own wrap-content size governs.
        View v = LayoutInflater.from(context).inflate(R.layout.popup_chat_function, null, false);

        tvSendMsg = v.findViewById(R.id.tvSendMsg);
        tvNotification = v.findViewById(R.id.tvNotification);
        tvDelMsg = v.findViewById(R.id.tvDelMsg);

        setContentView(v);
    }


}
