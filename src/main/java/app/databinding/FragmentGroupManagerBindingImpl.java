package app.databinding;

import android.widget.LinearLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentGroupManagerBindingImpl extends SearchListBase {
  /**
   * Four keys map to slots 1 to 4. Slot 0 has no entry.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131362465, 1);
    sViewsWithIds.put(2131362142, 2);
    sViewsWithIds.put(2131362357, 3);
    sViewsWithIds.put(2131363129, 4);
  }

  /**
   * Starts at 0, so hasPendingBindings returns false until invalidateAll is first called. This constructor never calls invalidateAll.
   */
  public long mDirtyFlags;

  public FragmentGroupManagerBindingImpl(Object bindingComponent, View root, EditText searchEdit,
      ImageView moreButton, RecyclerView recyclerView) {
    super(bindingComponent, root, searchEdit, moreButton, recyclerView);
  }

  @Override
  public final void invalidateAll() {
    // Only the write is locked. requestRebind runs after the lock is released.
    synchronized(this) {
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
    public static FragmentGroupManagerBindingImpl create(View view) {
        final Object[] bindings = mapBindings(null, view, 5, null, FragmentGroupManagerBindingImpl.sViewsWithIds);
        final EditText editText2 = (EditText) bindings[2];
        final ImageView imageView3 = (ImageView) bindings[3];
        final ImageView imageView1 = (ImageView) bindings[1];
        final RecyclerView recyclerView4 = (RecyclerView) bindings[4];
        final FragmentGroupManagerBindingImpl binding = new FragmentGroupManagerBindingImpl(null, view, editText2, imageView3, recyclerView4);
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
