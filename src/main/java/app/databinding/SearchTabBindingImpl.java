package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class SearchTabBindingImpl extends SearchTabBinding {
  /**
   * Keys map to slots 1 to 8 with no repeats.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131362546, 1);
    VIEW_IDS.put(2131363355, 2);
    VIEW_IDS.put(2131363500, 3);
    VIEW_IDS.put(2131362465, 4);
    VIEW_IDS.put(2131362139, 5);
    VIEW_IDS.put(2131362357, 6);
    VIEW_IDS.put(2131363303, 7);
    VIEW_IDS.put(2131363302, 8);
  }

  /**
   * Starts at 0 and the constructor does not call Y(), so X() is false until Y() is first called.
   */
  public long dirtyFlags;

  public SearchTabBindingImpl(Object _bindingComponent, View root, EditText searchInput,
      ImageView clearIcon, ViewPager2 pager, TabLayout tabs, TextView emptyText) {
    super(_bindingComponent, root, searchInput, clearIcon, pager, tabs, emptyText);
  }

  /**
   * Sets the flag under the lock, then calls b0() outside it.
   */
  @Override
  public final void Y() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    b0();
  }

  @Override
  public final boolean X() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Clears all bits, so X() returns false until the next Y().
   */
  @Override
  public final void U() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

}
