/*
 * Declares the sixteen view fields that a form binding exposes, each set once from the
 * constructor's arguments. It also provides a static inflate() that inflates the
 * fragment_forget_pwd layout through DataBindingUtil. A subclass such as FormBinding looks the
 * views up and passes them in; this class only stores them and tells ViewDataBinding it tracks no
 * observable fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import com.qy.hailiao.R;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FormBindingBase extends ViewDataBinding {
    public final EditText nameEdit;
    public final EditText emailEdit;
    public final EditText passwordEdit;
    public final EditText phoneEdit;
    public final EditText addressEdit;
    public final ImageView iconView;
    public final ImageView closeView;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final RelativeLayout topLayout;
    public final RelativeLayout middleLayout;
    public final RelativeLayout bottomLayout;
    public final RelativeLayout overlayView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;

    /**
     * A final static constant, set to 0 in the static block below.
     */
    public static final int bindingIndex;

    static {
        bindingIndex = 0;
    }

    public FormBindingBase(Object component, View root, EditText nameEdit, EditText emailEdit, EditText passwordEdit,
            EditText phoneEdit, EditText addressEdit, ImageView iconView, ImageView closeView,
            LinearLayout headerLayout, LinearLayout footerLayout, RelativeLayout topLayout,
            RelativeLayout middleLayout, RelativeLayout bottomLayout, RelativeLayout overlayView, TextView titleView,
            TextView subtitleView, TextView actionView) {
        // The 0 declares that no observable fields are tracked, which matches FormBinding's
        // onFieldChange() returning false.
        super(component, root, 0);
        // Fields are assigned in parameter order, and a null argument leaves that field null;
        // because they are final, none can be swapped after construction.
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.passwordEdit = passwordEdit;
        this.phoneEdit = phoneEdit;
        this.addressEdit = addressEdit;
        this.iconView = iconView;
        this.closeView = closeView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.overlayView = overlayView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    /** Inflates fragment_forget_pwd, whose binding the mapper builds as this type. */
    public static FormBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate infers its type parameter from this method's return type, so
        // whatever binding is built for the layout is cast to FormBindingBase. As with
        // LayoutInflater, attachToRoot takes effect only when root is non-null.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_forget_pwd, root, attachToRoot);
    }
}
