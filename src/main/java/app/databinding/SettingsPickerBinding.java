package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

public final class SettingsPickerBinding extends NumberPickerBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    // Indices run from 1 to 12 without gaps; index 0 is not in this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362358, 1);
    sViewsWithIds.put(2131362636, 2);
    sViewsWithIds.put(2131362635, 3);
    sViewsWithIds.put(2131363272, 4);
    sViewsWithIds.put(2131363007, 5);
    sViewsWithIds.put(2131361934, 6);
    sViewsWithIds.put(2131361927, 7);
    sViewsWithIds.put(2131362590, 8);
    sViewsWithIds.put(2131362858, 9);
    sViewsWithIds.put(2131362857, 10);
    sViewsWithIds.put(2131362856, 11);
    sViewsWithIds.put(2131361923, 12);
  }

  /**
   * This starts at 0, because the constructor neither initializes it nor calls Y(). X() returns
   * false until Y() runs.
   */
  public long mDirtyFlags;

  public SettingsPickerBinding(Object bindingComponent, View root,
      TextView arg0, TextView arg1, TextView arg2,
      ImageView arg3, LinearLayout arg4, LinearLayout arg5,
      LinearLayout arg6, NumberPicker arg7, NumberPicker arg8,
      NumberPicker arg9, LinearLayout arg10, SwitchButton arg11) {
    // Arguments pass through unchanged. The three NumberPickers share a type, so swapping arg7 to
    // arg9 still compiles and reassigns the hour, minute and second pickers.
    super(bindingComponent, root, arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11);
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
