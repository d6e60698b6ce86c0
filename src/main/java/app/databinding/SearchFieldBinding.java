package app.databinding;

import android.widget.RelativeLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public final class SearchFieldBinding extends SearchFieldBase {
  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts at 0 because this constructor does not call invalidateAll, so hasPendingBindings is false until invalidateAll runs.
   */
  public long mDirtyFlags;

  static {
    VIEW_IDS = new SparseIntArray();
    // Values 1 to 4 are slot indices, one per key. Two keys also appear in ProfileFormBinding's
    // separate table.
    VIEW_IDS.put(2131362441, 1);
    VIEW_IDS.put(2131362127, 2);
    VIEW_IDS.put(2131362443, 3);
    VIEW_IDS.put(2131363433, 4);
  }


  public SearchFieldBinding(Object component, View root, EditText editText, ImageView imageView,
                            TextView textView) {
    super(component, root, editText, imageView, textView);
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
        // Assigns 1, replacing any other bits rather than adding to them.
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
    public static SearchFieldBinding create(View view) {
        Object[] bindings = mapBindings(null, view, 5, null, SearchFieldBinding.VIEW_IDS);
        EditText editText = (EditText) bindings[2];
        ImageView imageView1 = (ImageView) bindings[1];
        ImageView imageView3 = (ImageView) bindings[3];
        TextView textView = (TextView) bindings[4];
        SearchFieldBinding binding = new SearchFieldBinding(null, view, editText, imageView3, textView);
        binding.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
