package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Has no views of its own in this file. Slots 1 and 2 are listed but not read here.
 */
public final class TitleBarBinding extends PlainBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131362603, 1);
    sViewsWithIds.put(2131362605, 2);
  }

  public long mDirtyFlags;

  public TitleBarBinding(Object bindingComponent, int localFieldCount, View root) {
    // Unlike the other concrete bindings, this passes the caller's count through rather than
    // fixing it.
    super(bindingComponent, localFieldCount, root);
  }

  @Override
  public final void Y() {
    synchronized(this) {
        // Flags stay 0, and X stays false, until this runs.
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
