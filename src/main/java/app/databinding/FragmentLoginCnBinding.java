/*
 * Holds final references to the 24 views of one inflated layout so code can reach them as typed
 * fields instead of finding them by id. A concrete subclass finds the views, passes them all
 * through the single constructor, and supplies the rebinding methods that ViewDataBinding leaves
 * abstract. This class only stores the references and adds no logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Views of fragment_login_cn: the phone and e-mail login forms with their tabs and options.
 */
public abstract class FragmentLoginCnBinding extends ViewDataBinding {
    /**
     * textView and textView2 come before the other TextViews in the constructor, while textView3
     * to textView9 are passed only after tabLayout, so counting TextView arguments from the start
     * misplaces them.
     */
    public final TextView textView;
    public final TextView textView2;
    public final CheckBox checkBox;
    public final EditText editText;
    public final EditText editText2;
    public final EditText editText3;
    public final EditText editText4;
    public final ImageView imageView;
    public final MaterialCardView cardView;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final RelativeLayout relativeLayout;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final SwitchButton switchButton;
    public final TabLayout tabLayout;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;

    /**
     * Parameters of one type sit side by side, such as the four EditTexts and the three
     * LinearLayouts, so a subclass that swaps two of them still compiles and binds the wrong view;
     * every argument must follow this order exactly.
     */
    public FragmentLoginCnBinding(Object bindingComponent, View root, TextView textView, TextView textView2, CheckBox checkBox, EditText editText, EditText editText2, EditText editText3, EditText editText4, ImageView imageView, MaterialCardView cardView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, SwitchButton switchButton, TabLayout tabLayout, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        // The 0 is the local field count: this binding observes no fields, so ViewDataBinding has
        // nothing to track.
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.textView2 = textView2;
        this.checkBox = checkBox;
        this.editText = editText;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.imageView = imageView;
        this.cardView = cardView;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.relativeLayout = relativeLayout;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.switchButton = switchButton;
        this.tabLayout = tabLayout;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }
}
