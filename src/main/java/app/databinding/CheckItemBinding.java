/*
 * Exposes a check box and its label as final fields of a layout's binding, and offers inflate as
 * the typed entry point that goes through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import android.view.View;
import android.widget.TextView;

import com.py.hichat.custom_view.SmoothCheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class CheckItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final SmoothCheckBox checkBox;
    public final TextView labelView;

    static {
        DEFAULT_VALUE = 0;
    }

    public CheckItemBinding(Object _bindingComponent, View _root, SmoothCheckBox checkBox, TextView labelView) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.labelView = labelView;
    }

    /** Inflates item_shortcut_type, whose binding the mapper builds as this type. */
    public static CheckItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type by inference, so the binding for this layout must extend
        // CheckItemBinding or the caller gets a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_shortcut_type, root, attachToRoot);
    }
}
