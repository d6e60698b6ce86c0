package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchListFragmentBinding extends FragmentCreateGroupManagerBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These are the same four entries as in FragmentCreateGroupManagerAddBinding and SearchListItemFragmentBinding.
    sViewsWithIds.put(2131362465, 1);
    sViewsWithIds.put(2131362142, 2);
    sViewsWithIds.put(2131362357, 3);
    sViewsWithIds.put(2131363129, 4);
  }

  /**
   * This is set after super(...) returns, so -1 overwrites any earlier value until invalidateAll() sets it to
   * 1.
   */
  public long mDirtyFlags = -1L;

  public SearchListFragmentBinding(View root) {
    // 5 covers index 0, the root LinearLayout, plus indices 1 to 4.
    this(root, mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private SearchListFragmentBinding(View root, Object[] bindings) {
    // bindings[1] is also an ImageView, but only bindings[3] is stored as iconImage. Swapping
    // those two indices still compiles.
    super(null, root, (EditText) bindings[2], (ImageView) bindings[3], (RecyclerView) bindings[4]);
    // views without a field of their own are only type-checked
    ImageView imageView = (ImageView) bindings[1];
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
        mDirtyFlags = 0x1L;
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
