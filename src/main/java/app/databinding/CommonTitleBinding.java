/*
 * Holds a title bar's image, content layout and label as public final fields set once in the
 * constructor; passing 0 to ViewDataBinding means no local fields are observed.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CommonTitleBinding extends ViewDataBinding {

    public final android.widget.ImageView iconImage;
    public final RelativeLayout contentLayout;
    public final TextView labelText;

    public CommonTitleBinding(Object dataBindingComponent, View root,
        android.widget.ImageView iconImage, RelativeLayout contentLayout, TextView labelText) {
      super(dataBindingComponent, root, 0);
      this.iconImage = iconImage;
      this.contentLayout = contentLayout;
      this.labelText = labelText;
    }

}
