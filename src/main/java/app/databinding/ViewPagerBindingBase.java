/*
 * Holds three ImageViews and a ViewPager as public final fields, each set once from the
 * constructor's arguments, for a subclass that looks the views up and passes them in.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBindingBase extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView centerIcon;
    public final ImageView rightIcon;
    public final ViewPager pager;

    public ViewPagerBindingBase(Object component, View root, ImageView leftIcon, ImageView centerIcon,
            ImageView rightIcon, ViewPager pager) {
        // The 0 declares no observable fields to ViewDataBinding, and a null argument leaves its
        // field null.
        super(component, root, 0);
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.pager = pager;
    }

}
