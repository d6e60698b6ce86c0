/*
 * Keeps a dialog's icon image and list container as public final fields set from constructor
 * arguments, with DEFAULT_STATE fixed at 0 and no observed local fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class ShortcutDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;
    public final android.widget.ImageView iconImage;
    public final LinearLayout listContainer;

    static {
        DEFAULT_STATE = 0;
    }

    public ShortcutDialogBinding(Object dataBindingComponent, View root,
        android.widget.ImageView iconImage, LinearLayout listContainer) {
      super(dataBindingComponent, root, 0);
      this.iconImage = iconImage;
      this.listContainer = listContainer;
    }

}
