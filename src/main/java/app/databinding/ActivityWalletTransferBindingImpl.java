package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityWalletTransferBindingImpl extends ActivityWalletTransferBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362546, 1);
    sViewsWithIds.put(2131362330, 2);
    sViewsWithIds.put(2131363355, 3);
    sViewsWithIds.put(2131362116, 4);
    sViewsWithIds.put(2131363389, 5);
    sViewsWithIds.put(2131362115, 6);
    sViewsWithIds.put(2131362529, 7);
    sViewsWithIds.put(2131362504, 8);
    sViewsWithIds.put(2131363476, 9);
    sViewsWithIds.put(2131362511, 10);
    sViewsWithIds.put(2131363475, 11);
    sViewsWithIds.put(2131363417, 12);
  }

  /**
   * This is set after super(...) returns, so -1 overwrites any earlier value until the invalidateAll() call in
   * the constructor sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public ActivityWalletTransferBindingImpl(View root) {
    // 13 is the highest index, 12, plus one. The constructor reads bindings[12], so change the two
    // together.
    this(root, mapBindings(null, root, 13, null, sViewsWithIds));
  }

  private ActivityWalletTransferBindingImpl(View root, Object[] bindings) {
    // The order follows the superclass, so bindings[6] is firstInput and bindings[4] is
    // secondInput. TextViews 5 and 9 stay out of the fields.
    super(null, root, (EditText) bindings[6], (EditText) bindings[4], (ImageView) bindings[2],
        (ImageView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[7],
        (TextView) bindings[3], (TextView) bindings[12], (TextView) bindings[11]);
    // views without a field of their own are only type-checked
    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
    TextView textView = (TextView) bindings[5];
    TextView otherTextView = (TextView) bindings[9];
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
