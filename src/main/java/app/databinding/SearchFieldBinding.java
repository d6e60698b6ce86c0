package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public final class SearchFieldBinding extends SearchFieldBase {
  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts at 0 because this constructor does not call Y, so X is false until Y runs.
   */
  public long mDirtyFlags;

  static {
    VIEW_IDS = new SparseIntArray();
    // Values 1 to 4 are slot indices, one per key. Two keys also appear in ProfileFormBinding's
    // separate table.
    VIEW_IDS.put(2131362441, 1);
    VIEW_IDS.put(2131362127, 2);
    VIEW_IDS.put(2131362443, 3);
    VIEW_IDS.put(2131363433, 4);
  }


  public SearchFieldBinding(Object component, View root, EditText editText, ImageView imageView,
                            TextView textView) {
    super(component, root, editText, imageView, textView);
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
        // Assigns 1, replacing any other bits rather than adding to them.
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
