/*
 * Abstract holder of a RelativeLayout, a nested title bar binding and eight text views, each set
 * once from constructor arguments that a subclass supplies in order.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_contact_info: the contact fields under the title bar.
 */
public abstract class ActivityDetailBaseBinding extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    /**
     * The title bar is held as its own binding rather than as a view, so its views are reached
     * through commonTitle.
     */
    public final CommonTitleBinding commonTitle;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;

    /**
     * Eight TextView parameters in a row share one type, so a subclass that passes them out of
     * order still compiles but fills the wrong numbered field.
     */
    public ActivityDetailBaseBinding(Object bindingComponent, View root, RelativeLayout contentLayout, CommonTitleBinding commonTitle, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.commonTitle = commonTitle;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }
}
