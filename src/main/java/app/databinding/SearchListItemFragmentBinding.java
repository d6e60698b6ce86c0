package app.databinding;

import android.widget.LinearLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchListItemFragmentBinding extends FragmentGroupWordsBinding {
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
   * This starts at 0, because the constructor neither initializes it nor calls invalidateAll(). hasPendingBindings() returns
   * false until invalidateAll() runs.
   */
  public long mDirtyFlags;

  public SearchListItemFragmentBinding(Object bindingComponent, View root,
      EditText arg0, ImageView arg1, RecyclerView arg2) {
    // Views arrive ready-made and pass through in the order received. Each has a distinct type, so
    // misordering them fails to compile.
    super(bindingComponent, root, arg0, arg1, arg2);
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

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static SearchListItemFragmentBinding create(View view) {
        final Object[] bindings = mapBindings(null, view, 5, null, SearchListItemFragmentBinding.sViewsWithIds);
        final EditText editText2 = (EditText) bindings[2];
        final ImageView imageView3 = (ImageView) bindings[3];
        final ImageView imageView1 = (ImageView) bindings[1];
        final RecyclerView recyclerView4 = (RecyclerView) bindings[4];
        final SearchListItemFragmentBinding binding = new SearchListItemFragmentBinding(null, view, editText2,
                imageView3, recyclerView4);
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
