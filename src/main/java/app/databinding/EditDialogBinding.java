package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public final class EditDialogBinding extends BaseFormBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362655, 1);
    sViewsWithIds.put(2131362358, 2);
    sViewsWithIds.put(2131363655, 3);
    sViewsWithIds.put(2131363467, 4);
    sViewsWithIds.put(2131362121, 5);
    sViewsWithIds.put(2131363468, 6);
    sViewsWithIds.put(2131363606, 7);
  }

  /**
   * There is no initializer and the constructor never calls invalidateAll(), so the flags start at 0 and hasPendingBindings()
   * returns false until invalidateAll() runs.
   */
  public long mDirtyFlags;

  public EditDialogBinding(Object bindingComponent, View root,
      EditText arg0, ImageView arg1, TextView arg2,
      TextView arg3, TextView arg4, TextView arg5) {
    // Views arrive ready-made and go to the superclass in the order received. Four TextViews share
    // a type, so swapping them still compiles.
    super(bindingComponent, root, arg0, arg1, arg2, arg3, arg4, arg5);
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
    public static EditDialogBinding create(View view) {
        Object[] bindings = mapBindings(null, view, 8, null, EditDialogBinding.sViewsWithIds);
        EditText editText = (EditText) bindings[5];
        ImageView imageView = (ImageView) bindings[2];
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        TextView textView4 = (TextView) bindings[4];
        TextView textView6 = (TextView) bindings[6];
        TextView textView7 = (TextView) bindings[7];
        TextView textView3 = (TextView) bindings[3];
        EditDialogBinding binding = new EditDialogBinding(null, view, editText, imageView, textView4,
                textView6, textView7, textView3);
        binding.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
