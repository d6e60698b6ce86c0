package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Maps eight slots, but the constructor receives six views. It does not read the bindings array.
 */
public final class HeaderItemBinding extends ThreeColumnBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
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
   * Starts at 0, so X returns false until Y is called. This constructor never calls it.
   */
  public long mDirtyFlags;

  public HeaderItemBinding(Object bindingComponent, View root, ImageView likeButton,
      ImageView moreButton, LinearLayout bottomLayout, LinearLayout linearLayout2,
      LinearLayout linearLayout3, TextView descriptionText) {
    super(bindingComponent, root, likeButton, moreButton, bottomLayout, linearLayout2,
        linearLayout3, descriptionText);
  }

  @Override
  public final void Y() {
    // Only the flag write is locked. b0 runs after the lock is released.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    b0();
  }

  @Override
  public final boolean X() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void U() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
