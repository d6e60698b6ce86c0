package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Indices 1 to 12 come from sViewsWithIds. Index 0 is read as the root LinearLayout.
 */
public final class RecyclerFragmentBinding extends BaseSwipeBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362546, 1);
    sViewsWithIds.put(2131362330, 2);
    sViewsWithIds.put(2131363355, 3);
    sViewsWithIds.put(2131362740, 4);
    sViewsWithIds.put(2131363700, 5);
    sViewsWithIds.put(2131362606, 6);
    sViewsWithIds.put(2131363699, 7);
    sViewsWithIds.put(2131361982, 8);
    sViewsWithIds.put(2131363644, 9);
    sViewsWithIds.put(2131363653, 10);
    sViewsWithIds.put(2131363224, 11);
    sViewsWithIds.put(2131363136, 12);
  }

  /**
   * The initializer runs after super(...) returns, so -1 (every bit set) overwrites anything
   * stored during the superclass constructor. invalidateAll() later drops it to 1.
   */
  public long mDirtyFlags = -1L;

  public RecyclerFragmentBinding(View root) {
    // 13 is the highest index in sViewsWithIds plus one (12 + 1). The constructor reads
    // bindings[12], so change the two together.
    this(root, mapBindings(null, root, 13, null, sViewsWithIds));
  }

  private RecyclerFragmentBinding(View root, Object[] bindings) {
    // Argument order follows the superclass parameters, not the index order. For example,
    // bindings[8] goes first and bindings[12] is the RecyclerView.
    super(null, root, (ConstraintLayout) bindings[8], (ImageView) bindings[2], (RecyclerView) bindings[12],
        (SwipeRefreshLayout) bindings[11], (TextView) bindings[3], (TextView) bindings[9],
        (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[5]);
    // views without a field of their own are only type-checked
    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
    LinearLayout linearLayout = (LinearLayout) bindings[6];
    LinearLayout otherLinearLayout = (LinearLayout) bindings[4];
    ((LinearLayout) bindings[0]).setTag(null);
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
