package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public final class EditDialogBinding extends BaseFormBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362655, 1);
    sViewsWithIds.put(2131362358, 2);
    sViewsWithIds.put(2131363655, 3);
    sViewsWithIds.put(2131363467, 4);
    sViewsWithIds.put(2131362121, 5);
    sViewsWithIds.put(2131363468, 6);
    sViewsWithIds.put(2131363606, 7);
  }

  /**
   * There is no initializer and the constructor never calls Y(), so the flags start at 0 and X()
   * returns false until Y() runs.
   */
  public long mDirtyFlags;

  public EditDialogBinding(Object bindingComponent, View root,
      EditText arg0, ImageView arg1, TextView arg2,
      TextView arg3, TextView arg4, TextView arg5) {
    // Views arrive ready-made and go to the superclass in the order received. Four TextViews share
    // a type, so swapping them still compiles.
    super(bindingComponent, root, arg0, arg1, arg2, arg3, arg4, arg5);
  }

  // Clears the dirty flags.
  @Override
  public final void U() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  // True while any dirty flag is set.
  @Override
  public final boolean X() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // Sets the dirty flag, then hands over to b0().
  @Override
  public final void Y() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    b0();
  }
}
