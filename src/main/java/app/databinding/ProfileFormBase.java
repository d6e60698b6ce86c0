/*
 * Holds a check box, six edit fields, two image views, a linear layout, three relative layouts and
 * three text views as final public fields for a binding subclass. The constructor assigns each
 * argument once, in the same order as its parameter list, and the base class is told that no
 * fields are observed. Because the fields are final, a subclass must pass every view at
 * construction; a missing view arrives as null and stays null.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ProfileFormBase extends ViewDataBinding {
    public ProfileFormBase(Object component, View root, CheckBox checkBox,
                              EditText nameField, EditText emailField, EditText phoneField, EditText addressField, 
                              EditText cityField, EditText bioField, ImageView imageView, ImageView profileImageView, 
                              LinearLayout linearLayout29, RelativeLayout bottomButtons, RelativeLayout cardView,
                              RelativeLayout listView, TextView textView,
                              TextView textView2, TextView textView3) {
        // The 0 sets the number of observed local fields; none are tracked.
        super(component, root, 0);
        this.checkBox = checkBox;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.cityField = cityField;
        this.bioField = bioField;
        this.imageView = imageView;
        this.profileImageView = profileImageView;
        this.linearLayout29 = linearLayout29;
        this.bottomButtons = bottomButtons;
        this.cardView = cardView;
        this.listView = listView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    public final static int FLAG_NONE = 0;

    public final CheckBox checkBox;
    public final EditText nameField;
    public final EditText emailField;
    public final EditText phoneField;
    public final EditText addressField;
    public final EditText cityField;
    public final EditText bioField;
    public final ImageView imageView;
    public final ImageView profileImageView;
    public final LinearLayout linearLayout29;
    public final RelativeLayout bottomButtons;
    public final RelativeLayout cardView;
    public final RelativeLayout listView;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
}
