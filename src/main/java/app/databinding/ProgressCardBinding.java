package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressCardBinding extends ProgressItemBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362541, 1);
    sViewsWithIds.put(2131362307, 2);
    sViewsWithIds.put(2131362917, 3);
    sViewsWithIds.put(2131363331, 4);
    sViewsWithIds.put(2131363339, 5);
    sViewsWithIds.put(2131361941, 6);
    sViewsWithIds.put(2131361942, 7);
  }

  /**
   * This is set after super(...) returns, so -1 replaces any value from the superclass constructor
   * until invalidateAll() sets 1.
   */
  public long mDirtyFlags = -1L;

  public ProgressCardBinding(View root) {
    // 8 is the highest index, 7, plus one. Keep it in step with sViewsWithIds.
    this(root, mapBindings(null, root, 8, null, sViewsWithIds));
  }

  private ProgressCardBinding(View root, Object[] bindings) {
    // Indices 6 and 7 become titleText and subtitleText, so the mapped order differs from the
    // field order.
    super(null, root, (TextView) bindings[6], (TextView) bindings[7], (ImageView) bindings[2],
        (ProgressBar) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    // views without a field of their own are only type-checked
    FrameLayout frameLayout = (FrameLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // invalidateAll() runs last, after every view has been handed to super(...).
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
