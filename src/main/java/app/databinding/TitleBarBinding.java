/*
 * Binding for a title bar with a LinearLayout root, built through the static create method. create
 * maps three slots, casts the two inner layouts without keeping them, and builds the binding on
 * PlainBaseBinding from the root view alone. It then tags the root and calls invalidateAll. The
 * binding holds no variables, so its flags track only whether a rebind is pending.
 */
package app.databinding;

import android.widget.LinearLayout;

import android.util.SparseIntArray;
import android.view.View;

public final class TitleBarBinding extends PlainBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // View ID to slot mapping. create casts slots 1 and 2 as LinearLayout.
    sViewsWithIds.put(2131362603, 1);
    sViewsWithIds.put(2131362605, 2);
  }

  public long mDirtyFlags;

  /**
   * Takes a local field count instead of view references and passes it to PlainBaseBinding. create
   * passes 0.
   */
  public TitleBarBinding(Object bindingComponent, int localFieldCount, View root) {
    super(bindingComponent, localFieldCount, root);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Flags stay 0, and hasPendingBindings stays false, until this runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
    public static TitleBarBinding create(View view) {
        // Three slots: the root at 0 and the two IDs at 1 and 2.
        Object[] bindings = mapBindings(null, view, 3, null, TitleBarBinding.sViewsWithIds);
        // Both slots are only cast. A layout change that gives either ID a view other than a
        // LinearLayout fails here.
        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        // No views are passed on, so this binding holds no references to the mapped views.
        TitleBarBinding binding = new TitleBarBinding(null, 0, view);
        // Any nonzero value counts as pending. invalidateAll below replaces -1 with 0x1.
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
