package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBindingBase extends F0.j {

    public final ImageView leftIcon;
    public final ImageView centerIcon;
    public final ImageView rightIcon;
    public final ViewPager pager;

    /**
     * The three ImageView parameters share a type, so reordering them compiles but swaps which
     * icon each field holds.
     */
    public ViewPagerBindingBase(Object component, View root, ImageView leftIcon, ImageView centerIcon,
            ImageView rightIcon, ViewPager pager) {
        super(component, 0, root);
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.pager = pager;
    }

}
