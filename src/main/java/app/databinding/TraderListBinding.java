package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class TraderListBinding extends SearchListBase {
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
   * Starts at 0, so X returns false until Y is first called. This constructor never calls Y.
   */
  public long mDirtyFlags;

  public TraderListBinding(Object bindingComponent, View root, EditText searchEdit,
      ImageView moreButton, RecyclerView recyclerView) {
    super(bindingComponent, root, searchEdit, moreButton, recyclerView);
  }

  @Override
  public final void Y() {
    // Only the write is locked. b0 runs after the lock is released.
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
