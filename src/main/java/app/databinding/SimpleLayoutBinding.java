/*
 * Binding for a small layout with a ConstraintLayout root, built through the static create method.
 * create maps three slots, passes only the root ConstraintLayout to ConstraintBase, stores the
 * binding on the root view under a fixed tag key and calls invalidateAll. With no variables and no
 * observed fields, the flags only show whether a rebind is scheduled.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleLayoutBinding extends ConstraintBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // View ID to slot mapping read by create.
    sViewsWithIds.put(2131362103, 1);
    sViewsWithIds.put(2131362104, 2);
  }

  /**
   * Starts at 0, so hasPendingBindings returns false until invalidateAll runs.
   */
  public long mDirtyFlags;

  /**
   * Does not tag the root or call invalidateAll, so the flags stay 0 until create or another
   * caller does so.
   */
  public SimpleLayoutBinding(Object bindingComponent, View root,
      ConstraintLayout boundView0) {
    super(bindingComponent, root, boundView0);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    public static SimpleLayoutBinding create(View view) {
        // Three slots: the root at 0 and the two IDs above at 1 and 2.
        Object[] bindings = mapBindings(null, view, 3, null, SimpleLayoutBinding.sViewsWithIds);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        // Slots 1 and 2 are cast but not kept. A different view type there throws
        // ClassCastException.
        ImageView imageView1 = (ImageView) bindings[1];
        TextView textView2 = (TextView) bindings[2];
        // Slot 0 is the root ConstraintLayout, passed as the base class's only view.
        SimpleLayoutBinding binding = new SimpleLayoutBinding(null, view, constraintLayout0);
        binding.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Stores the binding with View.setTag(int, Object) under this key instead of calling
        // setRootTag. Any code that reads the binding back from the view must use the same key.
        view.setTag(2131362048, binding);
        // Replaces the -1 above with 1 and schedules executeBindings, which later resets the flags
        // to 0.
        binding.invalidateAll();
        return binding;
    }
}
