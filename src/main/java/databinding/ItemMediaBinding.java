/*
 * Builds a media grid cell entirely in code, without an XML layout. inflate creates a FrameLayout
 * whose height is a third of the screen width and stacks three views on it: the picture, a hidden
 * dark overlay and a circular corner mark sized from that height. The mark's background follows
 * its selected state, so a caller marks a choice by calling setSelected on textView and showing
 * selectedView. getRoot returns the frame.
 */
package databinding;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One cell of the group chat's image sheet (GroupMemberFragment's grid, MediaAdapter): the
 * picture, a dim overlay shown while the picture is selected, and a round mark at the top right
 * whose selected state tells a chosen picture apart. The cell is square, a third of the sheet.
 */
public final class ItemMediaBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView imageView;
    public final View selectedView;
    public final TextView textView;

    private ItemMediaBinding(FrameLayout rootView, ImageView imageView, View selectedView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.selectedView = selectedView;
        this.textView = textView;
    }

    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        // Example: a 1080-pixel-wide screen gives 360 px. The width matches the parent, so the
        // cell is square only when its column is also a third of the screen.
        int size = context.getResources().getDisplayMetrics().widthPixels / 3;
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View overlay = new View(context);
        // 0x66000000 is black at alpha 0x66, about 40%, so the picture stays visible beneath it.
        overlay.setBackgroundColor(0x66000000);
        // Starts hidden; the caller shows it for a selected picture.
        overlay.setVisibility(View.GONE);
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A fifth of the cell height: 360 gives a 72 px mark with 18 px margins on each side.
        int mark = size / 5;
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        android.graphics.drawable.StateListDrawable states = new android.graphics.drawable.StateListDrawable();
        // The selected state goes first because a StateListDrawable uses the first matching entry,
        // and the empty set that follows matches any state.
        states.addState(new int[]{android.R.attr.state_selected}, circle(0xFF2E7D32));
        states.addState(new int[0], circle(0x80FFFFFF));
        text.setBackground(states);
        FrameLayout.LayoutParams markParams = new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.END);
        markParams.setMargins(mark / 4, mark / 4, mark / 4, mark / 4);
        root.addView(text, markParams);
        // Attaches only when a parent is given and attachToParent is true.
        if (parent != null && attachToParent) parent.addView(root);
        return new ItemMediaBinding(root, image, overlay, text);
    }

    private static android.graphics.drawable.GradientDrawable circle(int color) {
        android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
        shape.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        shape.setColor(color);
        // The stroke width is in pixels, so the white ring is 2 px on any screen density.
        shape.setStroke(2, Color.WHITE);
        return shape;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
