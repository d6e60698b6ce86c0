package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityBroadcastBindingImpl extends ActivityBroadcastBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362546, 1);
    sViewsWithIds.put(2131362330, 2);
    sViewsWithIds.put(2131363355, 3);
    sViewsWithIds.put(2131363612, 4);
    sViewsWithIds.put(2131362247, 5);
  }

  /**
   * This is set after super(...) returns, so -1 overwrites any earlier value until the invalidateAll() call in
   * the constructor sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public ActivityBroadcastBindingImpl(View root) {
    // 6 covers index 0, the root LinearLayout, plus indices 1 to 5 from sViewsWithIds.
    this(root, mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private ActivityBroadcastBindingImpl(View root, Object[] bindings) {
    // Only indices 2, 3 and 4 reach the superclass; indices 1 and 5 are just cast below.
    super(null, root, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    // views without a field of their own are only type-checked
    FrameLayout frameLayout = (FrameLayout) bindings[5];
    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
