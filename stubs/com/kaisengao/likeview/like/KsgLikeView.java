package com.kaisengao.likeview.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for KsgLikeView (served only from JitPack), the floating-hearts area of the live group
 * screen. The app places it in its layout and adds a heart per like
 * (addFavor).
 */
public class KsgLikeView extends FrameLayout {
    public KsgLikeView(Context context) {
        super(context);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KsgLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds one heart: a small red dot that rises from the bottom of the area and fades out, then
     * leaves the view.
     */
    public void addFavor() {
        final android.view.View heart = new android.view.View(getContext());
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        android.graphics.drawable.GradientDrawable dot = new android.graphics.drawable.GradientDrawable();
        dot.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        dot.setColor(0xFFE53935);
        heart.setBackground(dot);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL;
        addView(heart, params);
        heart.animate().translationY(-Math.max(getHeight() - size, size)).alpha(0f).setDuration(1500)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                }).start();
    }
}
