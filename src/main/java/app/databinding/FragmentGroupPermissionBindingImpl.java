/*
 * Gives BaseSettingsBinding its views for a layout of 40 view slots. create asks mapBindings to
 * collect the views into slots by the id table, casts each slot to its view type, and hands 24 of
 * them in a fixed order to the constructor, which forwards them to BaseSettingsBinding. It then
 * clears the root's layout tag, tags the root with the binding and marks it dirty. mDirtyFlags is
 * the only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings tests
 * it, each under the instance lock. No variable or observable field is stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

public final class FragmentGroupPermissionBindingImpl extends BaseSettingsBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    // Indices run from 1 to 39 without gaps; index 0 is not in this table.
    sViewsWithIds = new SparseIntArray();
    // Keys are view ids and values are slots in the array from mapBindings; each value must stay
    // below 40, the length create requests.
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
   * This starts at 0, because the constructor neither initializes it nor calls invalidateAll(). hasPendingBindings() returns
   * false until invalidateAll() runs.
   */
  public long mDirtyFlags;

  /**
   * Stores nothing itself and leaves mDirtyFlags alone; create is the path that also sets the root
   * tag and marks the binding dirty, so a binding built straight from this constructor has
   * neither.
   */
  public FragmentGroupPermissionBindingImpl(Object bindingComponent, View root,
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
  public final void executeBindings() {
    // No view is written here; the only effect is that hasPendingBindings turns false until
    // invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  // True while any dirty flag is set.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Trace: after create the flag is 1, so this returns true; once executeBindings sets it to
        // 0, it returns false.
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
        // This assignment replaces bits rather than adding one, so any other flag is lost. requestRebind()
        // runs only after the lock is released.
        mDirtyFlags = 0x1L;
    }
    // ViewDataBinding's requestRebind arranges a later pass that ends in executeBindings rather
    // than running it here.
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and value without storing either, so a caller always sees the
        // variable as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a change reported for any field never leads to a rebind.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static FragmentGroupPermissionBindingImpl create(View view) {
        // mapBindings fills a 40-slot array from the tree under view: slot 0 for the root, 1 to 39
        // from the id table. A slot with no view stays null and its cast passes null through; a
        // view of another type at a slot throws ClassCastException.
        final Object[] bindings = mapBindings(null, view, 40, null, FragmentGroupPermissionBindingImpl.sViewsWithIds);
        final RadioGroup radioGroup3 = (RadioGroup) bindings[3];
        final LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        final LinearLayout linearLayout1 = (LinearLayout) bindings[1];
        final LinearLayout linearLayout30 = (LinearLayout) bindings[30];
        final LinearLayout linearLayout37 = (LinearLayout) bindings[37];
        final LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        final LinearLayout linearLayout35 = (LinearLayout) bindings[35];
        final LinearLayout linearLayout8 = (LinearLayout) bindings[8];
        final LinearLayout linearLayout31 = (LinearLayout) bindings[31];
        final LinearLayout linearLayout11 = (LinearLayout) bindings[11];
        final LinearLayout linearLayout14 = (LinearLayout) bindings[14];
        final LinearLayout linearLayout17 = (LinearLayout) bindings[17];
        final LinearLayout linearLayout20 = (LinearLayout) bindings[20];
        final LinearLayout linearLayout23 = (LinearLayout) bindings[23];
        final LinearLayout linearLayout26 = (LinearLayout) bindings[26];
        final LinearLayout linearLayout33 = (LinearLayout) bindings[33];
        final RelativeLayout relativeLayout38 = (RelativeLayout) bindings[38];
        final RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
        final RelativeLayout relativeLayout36 = (RelativeLayout) bindings[36];
        final RelativeLayout relativeLayout7 = (RelativeLayout) bindings[7];
        final RelativeLayout relativeLayout32 = (RelativeLayout) bindings[32];
        final RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
        final RelativeLayout relativeLayout13 = (RelativeLayout) bindings[13];
        final RelativeLayout relativeLayout16 = (RelativeLayout) bindings[16];
        final RelativeLayout relativeLayout19 = (RelativeLayout) bindings[19];
        final RelativeLayout relativeLayout22 = (RelativeLayout) bindings[22];
        final RelativeLayout relativeLayout25 = (RelativeLayout) bindings[25];
        final RelativeLayout relativeLayout28 = (RelativeLayout) bindings[28];
        final RelativeLayout relativeLayout34 = (RelativeLayout) bindings[34];
        // The nine switches are read and passed in rising slot order, 6, 9, 12 and so on up to 29,
        // unlike the layouts above.
        final SwitchButton switchButton6 = (SwitchButton) bindings[6];
        final SwitchButton switchButton9 = (SwitchButton) bindings[9];
        final SwitchButton switchButton12 = (SwitchButton) bindings[12];
        final SwitchButton switchButton15 = (SwitchButton) bindings[15];
        final SwitchButton switchButton18 = (SwitchButton) bindings[18];
        final SwitchButton switchButton21 = (SwitchButton) bindings[21];
        final SwitchButton switchButton24 = (SwitchButton) bindings[24];
        final SwitchButton switchButton27 = (SwitchButton) bindings[27];
        final SwitchButton switchButton29 = (SwitchButton) bindings[29];
        final TextView textView39 = (TextView) bindings[39];
        // The LinearLayout and RelativeLayout arguments are not in slot order. For example
        // linearLayout30 comes before linearLayout37 but after linearLayout1.
        final FragmentGroupPermissionBindingImpl binding = new FragmentGroupPermissionBindingImpl(null, view, radioGroup3, linearLayout2, linearLayout1,
                linearLayout30, linearLayout37, linearLayout35, linearLayout31, linearLayout33, relativeLayout38,
                relativeLayout36, relativeLayout7, relativeLayout32, relativeLayout28, relativeLayout34,
                switchButton6, switchButton9, switchButton12, switchButton15, switchButton18, switchButton21,
                switchButton24, switchButton27, switchButton29, textView39);
        // All bits are set first; invalidateAll below replaces them with 1, so the flag is nonzero
        // either way when create returns.
        binding.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Slot 0's layout tag, which mapBindings read, was cleared just above; the root now
        // carries this binding instead, so it can be looked up from the view later.
        binding.setRootTag(view);
        // Runs last, once the views are in the base fields.
        binding.invalidateAll();
        return binding;
    }
}
