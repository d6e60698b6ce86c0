/*
 * Holds the views of a slider form as final fields: a title, an emoji input, an icon, three rows,
 * a slider and a value label. It also inflates its layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.vanniktech.emoji.EmojiEditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qy.hailiao.R;

public abstract class SliderFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView titleView;
    public final EmojiEditText inputEditText;
    public final ImageView iconView;
    public final LinearLayout firstRowLayout;
    public final LinearLayout secondRowLayout;
    public final LinearLayout thirdRowLayout;
    public final Slider sliderView;
    public final TextView valueView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views arrive by position. The two TextViews and the three LinearLayouts can be swapped
     * without a compile error, so argument order alone decides which view each field holds.
     */
    public SliderFormBinding(Object _bindingComponent, View _root, TextView titleView, EmojiEditText inputEditText, ImageView iconView, LinearLayout firstRowLayout,
                             LinearLayout secondRowLayout, LinearLayout thirdRowLayout, Slider sliderView, TextView valueView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.inputEditText = inputEditText;
        this.iconView = iconView;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.sliderView = sliderView;
        this.valueView = valueView;
    }

    public static SliderFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding for this layout, cast to SliderFormBinding by
        // inference, so that binding must extend this class.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_trader_list_filter, root, attachToRoot);
    }
}
