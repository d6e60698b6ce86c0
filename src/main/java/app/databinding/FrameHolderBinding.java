package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Concrete but extends F0.j directly with one view. The constructor does not call Y.
 */
public final class FrameHolderBinding extends F0.j {
  public static final int INIT_MARKER;

  /**
   * Starts at 0, so X returns false until Y is first called.
   */
  public long mDirtyFlags;

  public final FrameLayout frameHolderContainer;

  static {
    INIT_MARKER = 0;
  }

  public FrameHolderBinding(Object bindingComponent, View root,
      FrameLayout frameHolderContainer) {
    super(bindingComponent, 0, root);
    this.frameHolderContainer = frameHolderContainer;
  }

  @Override
  public final void Y() {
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
