package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchListItemFragmentBinding extends SearchListItemBinding2 {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362465, 1);
    sViewsWithIds.put(2131362142, 2);
    sViewsWithIds.put(2131362357, 3);
    sViewsWithIds.put(2131363129, 4);
  }

  /**
   * This starts at 0, because the constructor neither initializes it nor calls Y(). X() returns
   * false until Y() runs.
   */
  public long mDirtyFlags;

  public SearchListItemFragmentBinding(Object bindingComponent, View root,
      EditText arg0, ImageView arg1, RecyclerView arg2) {
    // Views arrive ready-made and pass through in the order received. Each has a distinct type, so
    // misordering them fails to compile.
    super(bindingComponent, root, arg0, arg1, arg2);
  }

  // Clears the dirty flags.
  @Override
  public final void U() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  // True while any dirty flag is set.
  @Override
  public final boolean X() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // Sets the dirty flag, then hands over to b0().
  @Override
  public final void Y() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    b0();
  }
}
