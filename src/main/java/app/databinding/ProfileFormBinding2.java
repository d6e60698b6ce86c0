/*
 * Keeps a form's title, three input fields and an image view as public final fields set from
 * constructor arguments.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ProfileFormBinding2 extends ViewDataBinding {

    public final TextView titleText;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final android.widget.ImageView avatarButton;

    public ProfileFormBinding2(Object dataBindingComponent, View root, TextView titleText,
        EditText nameInput, EditText emailInput, EditText phoneInput,
        android.widget.ImageView avatarButton) {
      // Passes 3 as the local field count, so ViewDataBinding reserves three observed-field slots,
      // unlike the other bases here, which pass 0 or 1.
      super(dataBindingComponent, root, 3);
      this.titleText = titleText;
      this.nameInput = nameInput;
      this.emailInput = emailInput;
      this.phoneInput = phoneInput;
      this.avatarButton = avatarButton;
    }

}
