/*
 * Keeps two containers, a switch and a label as final fields, set through the constructor. It
 * inflates its layout through DataBindingUtil, with the result typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final SwitchButton switchView;
    public final TextView labelView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The two RelativeLayouts share a type, so firstLayout and secondLayout are told apart only by
     * argument position.
     */
    public SwitchItemBinding(Object _bindingComponent, View _root, RelativeLayout firstLayout, RelativeLayout secondLayout, SwitchButton switchView,
                             TextView labelView) {
        super(_bindingComponent, _root, 0);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.switchView = switchView;
        this.labelView = labelView;
    }

    /** Inflates fragment_pwd_management, whose binding the mapper builds as this type. */
    public static SwitchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pwd_management, root, attachToRoot);
    }
}
