/*
 * Exposes two text inputs, four images and three text views of one inflated layout as final
 * fields, filled once in the constructor and never reassigned.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityWalletTransferBinding extends ViewDataBinding {
  public final EditText firstInput;
  public final EditText secondInput;
  public final ImageView firstIcon;
  public final ImageView secondIcon;
  public final ImageView thirdIcon;
  public final ImageView fourthIcon;
  public final TextView firstLabel;
  public final TextView secondLabel;
  public final TextView thirdLabel;

  /**
   * Arguments fill the fields in declaration order, not by slot number:
   * ActivityWalletTransferBindingImpl passes bindings[6] as firstInput and bindings[4] as
   * secondInput.
   */
  public ActivityWalletTransferBinding(Object bindingComponent, View root,
      EditText arg0, EditText arg1, ImageView arg2,
      ImageView arg3, ImageView arg4, ImageView arg5,
      TextView arg6, TextView arg7, TextView arg8) {
    super(bindingComponent, root, 0);
    this.firstInput = arg0;
    this.secondInput = arg1;
    this.firstIcon = arg2;
    this.secondIcon = arg3;
    this.thirdIcon = arg4;
    this.fourthIcon = arg5;
    this.firstLabel = arg6;
    this.secondLabel = arg7;
    this.thirdLabel = arg8;
  }
}
