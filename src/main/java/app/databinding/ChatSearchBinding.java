package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatSearchBinding extends ItemInputBinding {
  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts at 0 because this constructor does not call Y, so X stays false until Y runs.
   */
  public long mDirtyFlags;

  static {
    VIEW_IDS = new SparseIntArray();
    // Values 1 to 4 are slot indices, one per key.
    VIEW_IDS.put(2131362465, 1);
    VIEW_IDS.put(2131362142, 2);
    VIEW_IDS.put(2131362357, 3);
    VIEW_IDS.put(2131363129, 4);
  }


  public ChatSearchBinding(Object component, View root, EditText editText, ImageView imageView,
                           RecyclerView recyclerView) {
    super(component, root, editText, imageView, recyclerView);
  }

  // Clears the dirty flags
  @Override
  public final void U() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
  }

  // Marks the binding dirty
  @Override
  public final void Y() {
    synchronized (this) {
        // Assigns 1, replacing any other bits instead of adding to them.
        mDirtyFlags = 1L;
    }
    b0();
  }
  // Whether any dirty flag is set
  @Override
  public final boolean X() {
    synchronized (this) {
        return mDirtyFlags != 0L;
    }

  }
}
