/*
 * Binding for a header item whose views are found by mapBindings in the static create method
 * rather than in a constructor. create reads nine slots and passes two image views, three linear
 * layouts and a text view to ThreeColumnBase. It then tags the root and calls invalidateAll, so a
 * first executeBindings is scheduled. setVariable stores nothing and onFieldChange reports no
 * change, so the dirty flags only record whether invalidateAll has run since the last
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class HeaderItemBinding extends ThreeColumnBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Keys are view IDs and values are slots in the mapped array. create casts slots 1 to 8 by
    // these numbers.
    sViewsWithIds.put(2131363393, 1);
    sViewsWithIds.put(2131362657, 2);
    sViewsWithIds.put(2131362369, 3);
    sViewsWithIds.put(2131362454, 4);
    sViewsWithIds.put(2131362639, 5);
    sViewsWithIds.put(2131362569, 6);
    sViewsWithIds.put(2131362572, 7);
    sViewsWithIds.put(2131362632, 8);
  }

  /**
   * Starts at 0, so hasPendingBindings returns false until invalidateAll is called. This constructor never calls it.
   */
  public long mDirtyFlags;

  /**
   * Passes the views straight to the base class. Unlike create, it neither tags the root nor calls
   * invalidateAll, so a binding built only through this constructor reports no pending bindings.
   */
  public HeaderItemBinding(Object bindingComponent, View root, ImageView likeButton,
      ImageView moreButton, LinearLayout bottomLayout, LinearLayout linearLayout2,
      LinearLayout linearLayout3, TextView descriptionText) {
    super(bindingComponent, root, likeButton, moreButton, bottomLayout, linearLayout2,
        linearLayout3, descriptionText);
  }

  @Override
  public final void invalidateAll() {
    // Only the flag write is locked. requestRebind runs after the lock is released.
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
    public static HeaderItemBinding create(View view) {
        // Nine slots: the root at 0 and the eight IDs above at 1 to 8.
        Object[] bindings = mapBindings(null, view, 9, null, HeaderItemBinding.sViewsWithIds);
        // Slots are not in parameter order: slot 3 becomes likeButton, 4 moreButton, 6, 7 and 8
        // the three LinearLayout parameters, and 1 descriptionText.
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView4 = (ImageView) bindings[4];
        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
        LinearLayout linearLayout7 = (LinearLayout) bindings[7];
        LinearLayout linearLayout8 = (LinearLayout) bindings[8];
        // Slots 5 and 2 are cast but not passed on. A view of a different type there still throws
        // ClassCastException.
        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        TextView textView = (TextView) bindings[1];
        HeaderItemBinding binding = new HeaderItemBinding(null, view, imageView3, imageView4, linearLayout6,
                linearLayout7, linearLayout8, textView);
        // invalidateAll below replaces -1 with 0x1, so hasPendingBindings returns true from the
        // end of create until the scheduled executeBindings clears the flags.
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        // Called after setRootTag, once the binding is fully wired, because it schedules a rebind
        // right away.
        binding.invalidateAll();
        return binding;
    }
}
