/*
 * Concrete HolderBinding whose public constructor maps a five-slot view array from the root and
 * fills the base fields from it. Slot 2 becomes mainLayout, slot 1 becomes contentLayout, and
 * slots 3 and 4 are only cast. After tagging the root it calls invalidateAll, so a rebind is
 * pending as soon as construction ends. executeBindings later only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImagePagerBinding extends HolderBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // View ID to slot mapping. The private constructor depends on these slot numbers.
    sViewsWithIds.put(2131362225, 1);
    sViewsWithIds.put(2131361991, 2);
    sViewsWithIds.put(2131362417, 3);
    sViewsWithIds.put(2131362284, 4);
  }

  /**
   * Starts with all bits set. invalidateAll below overwrites this with 0x1.
   */
  public long mDirtyFlags = -1L;

  public ImagePagerBinding(View root) {
    // Five slots: the root at 0 and the four IDs at 1 to 4.
    this(root, mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private ImagePagerBinding(View root, Object[] bindings) {
    // Slot 2 holds the ConstraintLayout passed as mainLayout, and slot 1 holds the FrameLayout
    // passed as contentLayout. Both views must keep these types in the layout, or the casts fail.
    super(null, root, (ConstraintLayout) bindings[2], (FrameLayout) bindings[1]);
    // Only type-checked; the base class keeps no fields for these views
    ImageView toEndImage = (ImageView) bindings[4];
    ImageView toBeginImage = (ImageView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs last, so requestRebind acts on a fully built and tagged object.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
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
}
