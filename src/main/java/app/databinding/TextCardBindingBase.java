/*
 * Holds the seven views that TextCardBinding.create() takes from its mapped array: five TextViews,
 * a SimpleDraweeView and a CardView. Each is stored as a public final field set once in the
 * constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class TextCardBindingBase extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView authorView;
    public final SimpleDraweeView avatarView;
    public final CardView cardView;
    public final TextView dateView;
    public final TextView bodyView;
    public static final int bindingIndex;

    static {
        bindingIndex = 0;
    }

    public TextCardBindingBase(Object component, View root, TextView titleView, TextView subtitleView,
            TextView authorView, SimpleDraweeView avatarView, CardView cardView, TextView dateView,
            TextView bodyView) {
        // The 0 declares no observable fields, which matches TextCardBinding's onFieldChange()
        // returning false. Each field keeps its argument, null included.
        super(component, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.authorView = authorView;
        this.avatarView = avatarView;
        this.cardView = cardView;
        this.dateView = dateView;
        this.bodyView = bodyView;
    }

}
