package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vanniktech.emoji.EmojiTextView;

public final class ImageTextItemBinding extends ImageTextItemBase {
  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts at 0 because this constructor never calls Y, so X reports clean until Y runs.
   */
  public long mDirtyFlags;

  static {
    VIEW_IDS = new SparseIntArray();
    // Five entries with values 1 to 5. The first three keys also appear in
    // ProgressListItemBinding, but each class has its own table.
    VIEW_IDS.put(2131362546, 1);
    VIEW_IDS.put(2131362330, 2);
    VIEW_IDS.put(2131363355, 3);
    VIEW_IDS.put(2131363527, 4);
    VIEW_IDS.put(2131362247, 5);
  }


  public ImageTextItemBinding(Object component, View root, ImageView imageView,
                              LinearLayout profileLayout, EmojiTextView emojiTextView,
                              TextView textView) {
    super(component, root, imageView, profileLayout, emojiTextView, textView);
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
        // Assigns 1, replacing rather than adding to other bits.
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
