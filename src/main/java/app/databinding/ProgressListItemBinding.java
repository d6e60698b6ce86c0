package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vanniktech.emoji.EmojiTextView;

public final class ProgressListItemBinding extends ProgressListBase {
  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts at 0 because this constructor never calls Y, so X reports clean until Y runs.
   */
  public long mDirtyFlags;

  static {
    VIEW_IDS = new SparseIntArray();
    // Values 1 to 7 are slot indices, one per key. The first three keys also appear in
    // ImageTextItemBinding's table, but each class keeps its own map.
    VIEW_IDS.put(2131362546, 1);
    VIEW_IDS.put(2131362330, 2);
    VIEW_IDS.put(2131363355, 3);
    VIEW_IDS.put(2131362715, 4);
    VIEW_IDS.put(2131362900, 5);
    VIEW_IDS.put(2131363127, 6);
    VIEW_IDS.put(2131363526, 7);
  }


  public ProgressListItemBinding(Object component, View root, ImageView imageView, ProgressBar progressBar,
                                 RelativeLayout listView, RecyclerView recyclerView,
                                 EmojiTextView textView, TextView textView2) {
    super(component, root, imageView, progressBar, listView, recyclerView, textView, textView2);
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
        // Assigns rather than OR-ing, so any other bits set earlier are replaced.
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
