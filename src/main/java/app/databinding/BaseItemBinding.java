/*
 * Holds the views of the transfer confirmation sheet as final fields and offers a static inflate
 * that builds the binding through DataBindingUtil. The constructor only stores each view it is
 * given, in parameter order. A concrete subclass finds and casts these views. No state beyond the
 * view references is kept, and no observable fields are registered.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the transfer confirmation sheet: the amount input, the keypad keys and the labels.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    public final EditText editText;
    public final FrameLayout frameLayout;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    /**
     * The six dividers are typed as plain View, so these fields accept any view class.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;

    /**
     * Binding is positional only. The six ImageViews, seven TextViews and six Views each share a
     * type, so swapping two of them compiles and silently stores the wrong view.
     */
    public BaseItemBinding(Object bindingComponent, View root, EditText editText, FrameLayout frameLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View divider1, View divider2, View divider3, View divider4, View divider5, View divider6) {
        super(bindingComponent, root, 0);
        this.editText = editText;
        this.frameLayout = frameLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
    }

    /** Inflates fragment_bottom_wallet_transfer, whose binding the mapper builds as this type. */
    public static BaseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to BaseItemBinding on return, so if another binding type were
        // built for this layout, the call would fail here with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_wallet_transfer, root, attachToRoot);
    }
}
