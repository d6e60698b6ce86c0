package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentCreateGroupManagerAddBinding extends PlainBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362465, 1);
    sViewsWithIds.put(2131362142, 2);
    sViewsWithIds.put(2131362357, 3);
    sViewsWithIds.put(2131363129, 4);
  }

  /**
   * This is set after super(...) returns, so -1 overwrites any value from the superclass
   * constructor. The invalidateAll() call below then sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public FragmentCreateGroupManagerAddBinding(View root) {
    // 5 covers indices 0 to 4: the root plus the four entries of sViewsWithIds.
    this(root, mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private FragmentCreateGroupManagerAddBinding(View root, Object[] bindings) {
    // None of the mapped views is passed on; all four are only cast below.
    super(null, 0, root);
    // views without a field of their own are only type-checked
    EditText editText = (EditText) bindings[2];
    ImageView imageView = (ImageView) bindings[3];
    ImageView otherImageView = (ImageView) bindings[1];
    RecyclerView recyclerView = (RecyclerView) bindings[4];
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
