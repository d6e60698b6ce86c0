/*
 * Binds a layout of a root and up to 25 listed views: the public constructor runs mapBindings and
 * hands the array to a private constructor, which picks 16 slots for ProfileFormBase. The private
 * constructor clears the root's tag, tags the root with this binding, then calls invalidateAll.
 * Binding state is one dirty flag guarded by this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ProfileFormBinding extends ProfileFormBase {
  /**
   * Maps each view id to a slot from 1 to 25; slot 0 is the root.
   */
  public static final SparseIntArray VIEW_IDS;

  /**
   * -1 sets every bit, so hasPendingBindings is true even before the constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131363069, 1);
    VIEW_IDS.put(2131363566, 2);
    VIEW_IDS.put(2131362137, 3);
    VIEW_IDS.put(2131362663, 4);
    VIEW_IDS.put(2131362126, 5);
    VIEW_IDS.put(2131363056, 6);
    VIEW_IDS.put(2131363579, 7);
    VIEW_IDS.put(2131362135, 8);
    VIEW_IDS.put(2131362443, 9);
    VIEW_IDS.put(2131363057, 10);
    VIEW_IDS.put(2131363436, 11);
    VIEW_IDS.put(2131362136, 12);
    VIEW_IDS.put(2131362363, 13);
    VIEW_IDS.put(2131362981, 14);
    VIEW_IDS.put(2131363590, 15);
    VIEW_IDS.put(2131362133, 16);
    VIEW_IDS.put(2131363040, 17);
    VIEW_IDS.put(2131363557, 18);
    VIEW_IDS.put(2131362134, 19);
    VIEW_IDS.put(2131361871, 20);
    VIEW_IDS.put(2131361960, 21);
    VIEW_IDS.put(2131363639, 22);
    VIEW_IDS.put(2131363640, 23);
    VIEW_IDS.put(2131362589, 24);
    VIEW_IDS.put(2131363433, 25);
  }


  public ProfileFormBinding(View root) {
    // 26 slots are the root plus 25 VIEW_IDS entries; null means no included layouts.
    this(root, mapBindings(null, root, 26, null, VIEW_IDS));
  }

  private ProfileFormBinding(View root, Object[] bindings) {
    // Slots are taken out of order to match the base parameters: for example, slot 21 becomes
    // checkBox, slot 5 nameField and slot 1 listView.
    super(null, root, (CheckBox) bindings[21], (EditText) bindings[5], (EditText) bindings[16],
        (EditText) bindings[19], (EditText) bindings[8], (EditText) bindings[12], (EditText) bindings[3],
        (ImageView) bindings[13], (ImageView) bindings[9], (LinearLayout) bindings[4],
        (RelativeLayout) bindings[6], (RelativeLayout) bindings[10], (RelativeLayout) bindings[1],
        (TextView) bindings[25], (TextView) bindings[22], (TextView) bindings[23]);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Called last, after setRootTag has received the root.
    invalidateAll();
  }

  // Clears the dirty flags
  @Override
  public final void executeBindings() {
    synchronized (this) {
        // No view is bound to data, so clearing the flag is the whole pass.
        mDirtyFlags = 0L;
    }
  }

  // Marks the binding dirty
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Set before requestRebind, so the scheduled pass sees work pending.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
  // Whether any dirty flag is set
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        // Reads under the same lock as the writers.
        return mDirtyFlags != 0L;
    }

  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false means a change never asks for a rebind.
        return false;
    }
}
