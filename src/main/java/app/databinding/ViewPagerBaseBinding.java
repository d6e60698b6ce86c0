/*
 * Abstract holder for a layout built around a ViewPager, with three ImageViews, three
 * RelativeLayouts, and title and subtitle TextViews as public final fields. A subclass resolves
 * the views and the constructor stores each one. No variables or observed fields are involved, so
 * the count given to ViewDataBinding is 0.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {
    // views
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final RelativeLayout layoutFirst;
    public final RelativeLayout layoutSecond;
    public final RelativeLayout layoutThird;
    public final ViewPager viewPager;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Parameters match the field order. The three ImageView parameters share a type, as do the
     * three RelativeLayout ones, so swapped arguments compile but fill the wrong fields.
     */
    public ViewPagerBaseBinding(Object bindingComponent, View root
        , ImageView imageFirst
        , ImageView imageSecond
        , ImageView imageThird
        , RelativeLayout layoutFirst
        , RelativeLayout layoutSecond
        , RelativeLayout layoutThird
        , ViewPager viewPager
        , TextView titleText
        , TextView subtitleText
        ) {
        super(bindingComponent, root, 0);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
