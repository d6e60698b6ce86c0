package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

public final class SettingsBinding4 extends BaseSettingsBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    // Indices run from 1 to 39 without gaps; index 0 is not in this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362573, 1);
    sViewsWithIds.put(2131362268, 2);
    sViewsWithIds.put(2131362267, 3);
    sViewsWithIds.put(2131363000, 4);
    sViewsWithIds.put(2131362615, 5);
    sViewsWithIds.put(2131363273, 6);
    sViewsWithIds.put(2131363027, 7);
    sViewsWithIds.put(2131362668, 8);
    sViewsWithIds.put(2131363275, 9);
    sViewsWithIds.put(2131363059, 10);
    sViewsWithIds.put(2131362679, 11);
    sViewsWithIds.put(2131363287, 12);
    sViewsWithIds.put(2131363064, 13);
    sViewsWithIds.put(2131362684, 14);
    sViewsWithIds.put(2131363292, 15);
    sViewsWithIds.put(2131363065, 16);
    sViewsWithIds.put(2131362685, 17);
    sViewsWithIds.put(2131363293, 18);
    sViewsWithIds.put(2131363066, 19);
    sViewsWithIds.put(2131362686, 20);
    sViewsWithIds.put(2131363294, 21);
    sViewsWithIds.put(2131363067, 22);
    sViewsWithIds.put(2131362688, 23);
    sViewsWithIds.put(2131363296, 24);
    sViewsWithIds.put(2131363068, 25);
    sViewsWithIds.put(2131362689, 26);
    sViewsWithIds.put(2131363297, 27);
    sViewsWithIds.put(2131363093, 28);
    sViewsWithIds.put(2131363299, 29);
    sViewsWithIds.put(2131362575, 30);
    sViewsWithIds.put(2131362670, 31);
    sViewsWithIds.put(2131363034, 32);
    sViewsWithIds.put(2131362744, 33);
    sViewsWithIds.put(2131363107, 34);
    sViewsWithIds.put(2131362665, 35);
    sViewsWithIds.put(2131363026, 36);
    sViewsWithIds.put(2131362598, 37);
    sViewsWithIds.put(2131362993, 38);
    sViewsWithIds.put(2131363435, 39);
  }

  /**
   * This starts at 0, because the constructor neither initializes it nor calls Y(). X() returns
   * false until Y() runs.
   */
  public long mDirtyFlags;

  public SettingsBinding4(Object bindingComponent, View root,
      RadioGroup arg0, LinearLayout arg1, LinearLayout arg2,
      LinearLayout arg3, LinearLayout arg4, LinearLayout arg5,
      LinearLayout arg6, LinearLayout arg7, RelativeLayout arg8,
      RelativeLayout arg9, RelativeLayout arg10, RelativeLayout arg11,
      RelativeLayout arg12, RelativeLayout arg13, SwitchButton arg14,
      SwitchButton arg15, SwitchButton arg16, SwitchButton arg17,
      SwitchButton arg18, SwitchButton arg19, SwitchButton arg20,
      SwitchButton arg21, SwitchButton arg22, TextView arg23) {
    // All 24 views pass through unchanged and in order. Seven LinearLayouts, six RelativeLayouts
    // and nine SwitchButtons each share a type, so a swapped argument still compiles and binds the
    // wrong view.
    super(bindingComponent, root, arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23);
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
        // This assignment replaces bits rather than adding one, so any other flag is lost. b0()
        // runs only after the lock is released.
        mDirtyFlags = 0x1L;
    }
    b0();
  }
}
