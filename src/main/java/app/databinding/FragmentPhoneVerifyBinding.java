/*
 * Holds twelve views of a verification form as final fields, set once by a subclass through the
 * constructor. They are three edit fields, three rows, two panels and four labels.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPhoneVerifyBinding extends ViewDataBinding {
    /**
     * A static 0, assigned when the class loads.
     */
    public static final int DEFAULT_VALUE;
    public final EditText nameEditText;
    public final EditText emailEditText;
    public final EditText phoneEditText;
    public final LinearLayout firstRowLayout;
    public final LinearLayout secondRowLayout;
    public final LinearLayout thirdRowLayout;
    public final RelativeLayout firstPanelLayout;
    public final RelativeLayout secondPanelLayout;
    public final TextView firstLabelView;
    public final TextView secondLabelView;
    public final TextView thirdLabelView;
    public final TextView fourthLabelView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * There are twelve positional parameters, many of the same type. The three EditTexts and four
     * TextViews compile in any order, so only the caller's argument order ties each field to the
     * right view.
     */
    public FragmentPhoneVerifyBinding(Object _bindingComponent, View _root, EditText nameEditText, EditText emailEditText, EditText phoneEditText, LinearLayout firstRowLayout,
                        LinearLayout secondRowLayout, LinearLayout thirdRowLayout, RelativeLayout firstPanelLayout, RelativeLayout secondPanelLayout,
                        TextView firstLabelView, TextView secondLabelView, TextView thirdLabelView, TextView fourthLabelView) {
        // Declares zero observable local fields to ViewDataBinding, so no listeners are installed
        // for this binding.
        super(_bindingComponent, _root, 0);
        this.nameEditText = nameEditText;
        this.emailEditText = emailEditText;
        this.phoneEditText = phoneEditText;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.firstPanelLayout = firstPanelLayout;
        this.secondPanelLayout = secondPanelLayout;
        this.firstLabelView = firstLabelView;
        this.secondLabelView = secondLabelView;
        this.thirdLabelView = thirdLabelView;
        this.fourthLabelView = fourthLabelView;
    }
}
