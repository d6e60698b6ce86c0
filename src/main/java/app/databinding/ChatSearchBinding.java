package app.databinding;

import android.widget.LinearLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatSearchBinding extends ItemInputBinding {
  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts at 0 because this constructor does not call invalidateAll, so hasPendingBindings stays false until invalidateAll runs.
   */
  public long mDirtyFlags;

  static {
    VIEW_IDS = new SparseIntArray();
    // Values 1 to 4 are slot indices, one per key.
    VIEW_IDS.put(2131362465, 1);
    VIEW_IDS.put(2131362142, 2);
    VIEW_IDS.put(2131362357, 3);
    VIEW_IDS.put(2131363129, 4);
  }


  public ChatSearchBinding(Object component, View root, EditText editText, ImageView imageView,
                           RecyclerView recyclerView) {
    super(component, root, editText, imageView, recyclerView);
  }

  // Clears the dirty flags
  @Override
  public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
  }

  // Marks the binding dirty
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Assigns 1, replacing any other bits instead of adding to them.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
  // Whether any dirty flag is set
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0L;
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
    public static ChatSearchBinding create(View view) {
        final Object[] bindings = mapBindings(null, view, 5, null, ChatSearchBinding.VIEW_IDS);
        final EditText editText2 = (EditText) bindings[2];
        final ImageView imageView3 = (ImageView) bindings[3];
        final ImageView imageView1 = (ImageView) bindings[1];
        final RecyclerView recyclerView4 = (RecyclerView) bindings[4];
        final ChatSearchBinding binding = new ChatSearchBinding(null, view, editText2, imageView3, recyclerView4);
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
