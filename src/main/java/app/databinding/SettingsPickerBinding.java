/*
 * create() maps an inflated picker view into a 13-slot array, casts each slot, hands the views to
 * NumberPickerBinding, then marks the binding dirty and requests a rebind. The dirty flag is the
 * only state: executeBindings() clears it and hasPendingBindings() reads it, each under the
 * instance lock.
 */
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
   * This starts at 0, because the constructor neither initializes it nor calls invalidateAll(). hasPendingBindings() returns
   * false until invalidateAll() runs.
   */
  public long mDirtyFlags;

  public SettingsPickerBinding(Object bindingComponent, View root,
      TextView arg0, TextView arg1, TextView arg2,
      ImageView arg3, LinearLayout arg4, LinearLayout arg5,
      LinearLayout arg6, NumberPicker arg7, NumberPicker arg8,
      NumberPicker arg9, LinearLayout arg10, SwitchButton arg11) {
    super(bindingComponent, root, arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11);
  }

  // Clears the dirty flags.
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  // True while any dirty flag is set.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // Sets the dirty flag, then hands over to requestRebind().
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // This runs after the lock is released, so the lock is held only for the flag write.
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static SettingsPickerBinding create(View view) {
        // Slot 0 gets the root layout, and each id in sViewsWithIds puts its view in its mapped
        // slot, 1 to 12.
        Object[] bindings = mapBindings(null, view, 13, null, SettingsPickerBinding.sViewsWithIds);
        // Slot numbers do not follow field order: slot 12 becomes labelText, 7 valueText and 6
        // unitText, while the SwitchButton sits in slot 4 yet is the last argument.
        TextView textView12 = (TextView) bindings[12];
        TextView textView7 = (TextView) bindings[7];
        TextView textView6 = (TextView) bindings[6];
        ImageView imageView = (ImageView) bindings[1];
        LinearLayout linearLayout8 = (LinearLayout) bindings[8];
        LinearLayout linearLayout3 = (LinearLayout) bindings[3];
        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        NumberPicker numberPicker11 = (NumberPicker) bindings[11];
        NumberPicker numberPicker10 = (NumberPicker) bindings[10];
        NumberPicker numberPicker9 = (NumberPicker) bindings[9];
        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        SwitchButton switchButton = (SwitchButton) bindings[4];
        SettingsPickerBinding binding = new SettingsPickerBinding(null, view, textView12, textView7, textView6,
                imageView, linearLayout8, linearLayout3, linearLayout2, numberPicker11, numberPicker10,
                numberPicker9, linearLayout5, switchButton);
        // This is set after construction because the constructor leaves the flags at 0; -1 marks
        // every bit dirty until invalidateAll() narrows it to 1.
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        binding.setRootTag(view);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings() returns true until
        // executeBindings() resets it to 0.
        binding.invalidateAll();
        return binding;
    }
}
