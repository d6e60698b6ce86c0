package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.py.hichat.util.HiChatEditText;

public final class ChatInputBinding extends ChatInputBase {
  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts at 0 because this constructor never calls Y, so X reports clean until Y runs.
   */
  public long mDirtyFlags;

  static {
    VIEW_IDS = new SparseIntArray();
    // Thirteen entries with values 1 to 13 as slot indices, each key appearing once.
    VIEW_IDS.put(2131363123, 1);
    VIEW_IDS.put(2131362989, 2);
    VIEW_IDS.put(2131363018, 3);
    VIEW_IDS.put(2131362641, 4);
    VIEW_IDS.put(2131362469, 5);
    VIEW_IDS.put(2131362470, 6);
    VIEW_IDS.put(2131362117, 7);
    VIEW_IDS.put(2131362386, 8);
    VIEW_IDS.put(2131362542, 9);
    VIEW_IDS.put(2131362471, 10);
    VIEW_IDS.put(2131362737, 11);
    VIEW_IDS.put(2131362705, 12);
    VIEW_IDS.put(2131362645, 13);
  }


  public ChatInputBinding(Object component, View root, HiChatEditText hiChatEditText,
                          ImageView imageButton, ImageView imageButton2, ImageView imageButton3,
                          ImageView imageButton4, LinearLayout linearLayout34,
                          LinearLayout linearLayout35, LinearLayout linearLayout36, RelativeLayout listView,
                          RecyclerView recyclerView) {
    // Four ImageViews and then three LinearLayouts are passed in a row, so swapping two compiles.
    // The order must match ChatInputBase.
    super(component, root, hiChatEditText, imageButton, imageButton2, imageButton3, imageButton4, linearLayout34, linearLayout35, linearLayout36, listView, recyclerView);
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
        // Assigns rather than OR-ing, so earlier bits are replaced.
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
