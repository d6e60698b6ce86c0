/*
 * Binds one layout's views to the WalletTransferCompletedBinding fields. The public constructor
 * has mapBindings collect 13 slots, and the private one casts them into the parent constructor,
 * tags the root and marks the binding dirty. The flag methods share dirtyFlags under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemDetailBindingImpl extends WalletTransferCompletedBinding {
  /**
   * The 12 entries fill slots 1 to 12; with the root in slot 0, that gives the 13 passed to
   * mapBindings.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131363659, 9);
    VIEW_IDS.put(2131363660, 11);
    VIEW_IDS.put(2131362508, 10);
    VIEW_IDS.put(2131363672, 3);
    VIEW_IDS.put(2131363389, 8);
    VIEW_IDS.put(2131363385, 7);
    VIEW_IDS.put(2131363406, 12);
    VIEW_IDS.put(2131363392, 4);
    VIEW_IDS.put(2131363355, 2);
    VIEW_IDS.put(2131363586, 6);
    VIEW_IDS.put(2131363475, 5);
    VIEW_IDS.put(2131362546, 1);
  }

  /**
   * -1L keeps hasPendingBindings() true from construction, and invalidateAll() then sets it to 1.
   */
  public long dirtyFlags = -1L;

  public ItemDetailBindingImpl(View root) {
    this(null, root, mapBindings(null, root, 13, null, VIEW_IDS));
  }

  // bindings holds the views found under root, indexed as in VIEW_IDS; index 0 is root itself
  private ItemDetailBindingImpl(Object bindingComponent, View root, Object[] bindings) {
    // Passes slot 10 as an ImageView and eight TextView slots in the parent's parameter order. A
    // view of another type throws ClassCastException.
    super(bindingComponent, root, (ImageView) bindings[10], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[11]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root); 
    // Runs after all fields are set, moving dirtyFlags from -1 to 1 and scheduling a rebind.
    invalidateAll(); 
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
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
}
