/*
 * Holds two image views, three linear layouts and a text view as final fields for a binding
 * subclass, each set once by the constructor. Its inflate method has DataBindingUtil inflate
 * fragment_bottom_app_functions and returns the binding typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ThreeColumnBase extends ViewDataBinding {
    public ThreeColumnBase(Object component, View root, ImageView imageView,
                              ImageView imageView2, LinearLayout chatsLayout, LinearLayout circulosDropdown,
                              LinearLayout familiasLayout, TextView textView) {
        // 0 observed local fields, so the base class tracks none.
        super(component, root, 0);
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.chatsLayout = chatsLayout;
        this.circulosDropdown = circulosDropdown;
        this.familiasLayout = familiasLayout;
        this.textView = textView;
    }

    public final static int FLAG_NONE = 0;

    public final ImageView imageView;
    public final ImageView imageView2;
    public final LinearLayout chatsLayout;


    public final LinearLayout circulosDropdown;
    public final LinearLayout familiasLayout;
    public final TextView textView;

    /** Inflates fragment_bottom_app_functions, whose binding the mapper builds as this type. */
    public static ThreeColumnBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to ThreeColumnBase on return, so a layout mapped to another
        // binding type fails here with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_app_functions, root, attachToRoot);
    }
}
