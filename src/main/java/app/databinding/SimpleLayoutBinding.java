package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The map lists slots 1 and 2, but this constructor takes only one layout and never reads them.
 */
public final class SimpleLayoutBinding extends ConstraintBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131362103, 1);
    sViewsWithIds.put(2131362104, 2);
  }

  /**
   * Starts at 0, so X returns false until Y runs.
   */
  public long mDirtyFlags;

  public SimpleLayoutBinding(Object bindingComponent, View root,
      ConstraintLayout boundView0) {
    super(bindingComponent, root, boundView0);
  }

  @Override
  public final void Y() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
