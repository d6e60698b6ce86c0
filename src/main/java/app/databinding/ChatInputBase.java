/*
 * Holds an edit field, four image views, three linear layouts, a relative layout and a
 * RecyclerView as final public fields for a binding subclass to fill. The constructor assigns each
 * argument once, and no field is reassigned afterward.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.py.hichat.util.HiChatEditText;

public abstract class ChatInputBase extends ViewDataBinding {
    public ChatInputBase(Object component, View root, HiChatEditText hiChatEditText, ImageView imageButton,
                            ImageView imageButton2, ImageView imageButton3, ImageView imageButton4, LinearLayout linearLayout34,
                            LinearLayout linearLayout35, LinearLayout linearLayout36, RelativeLayout listView, RecyclerView recyclerView) {
        // The 0 sizes the base class's table of observed local fields, so no field is watched.
        super(component, root, 0);
        this.hiChatEditText = hiChatEditText;
        this.imageButton = imageButton;
        this.imageButton2 = imageButton2;
        this.imageButton3 = imageButton3;
        this.imageButton4 = imageButton4;
        this.linearLayout34 = linearLayout34;
        this.linearLayout35 = linearLayout35;
        this.linearLayout36 = linearLayout36;
        this.listView = listView;
        this.recyclerView = recyclerView;
    }

    public final static int FLAG_NONE = 0;

    public final HiChatEditText hiChatEditText;
    public final ImageView imageButton;
    public final ImageView imageButton2;
    public final ImageView imageButton3;
    public final ImageView imageButton4;
    public final LinearLayout linearLayout34;
    public final LinearLayout linearLayout35;
    public final LinearLayout linearLayout36;
    public final RelativeLayout listView;
    public final RecyclerView recyclerView;
}
