package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.vanniktech.emoji.EmojiTextView;

public final class TradeOrdersBinding extends TradeTabsBinding {
  /**
   * 10 is the highest slot (9) plus one. Slots 0 to 2 are covered by the include entry and slot 0,
   * and slots 3 to 9 by sViewsWithIds.
   */
  public static final Q2.m_2 sIncludes = new Q2.m_2(10);

  public static final SparseIntArray sViewsWithIds;

  static {
    // The three arrays are parallel, with one entry each: a layout name, target slot 2, and a
    // numeric layout key.
    sIncludes.E(1, 
      new String[] {"item_trader_order"},
      new int[] {2},
      new int[] {2131558727});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362732, 3);
    sViewsWithIds.put(2131362546, 4);
    sViewsWithIds.put(2131362330, 5);
    sViewsWithIds.put(2131363355, 6);
    sViewsWithIds.put(2131361926, 7);
    sViewsWithIds.put(2131363303, 8);
    sViewsWithIds.put(2131363302, 9);
  }

  public long mDirtyFlags;

  public TradeOrdersBinding(Object bindingComponent, View root, TextView titleText,
      ImageView logoImage, AppBarLayout mainLayout, RelativeLayout tabLayout,
      ViewPager2 viewPager, TabLayout tabLayout2, EmojiTextView quoteText,
      ChartBase includedTrade) {
    super(bindingComponent, root, titleText, logoImage, mainLayout, tabLayout, viewPager,
        tabLayout2, quoteText, includedTrade);
  }

  @Override
  public final void Y() {
    synchronized(this) {
        // This class uses bit 0x2, not the 0x1 its siblings use.
        mDirtyFlags = 0x2L;
    }
    // The nested binding is marked as well, so one Y call covers both levels.
    includedTrade.Y();
    b0();
  }

  @Override
  public final boolean X() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports true if either this binding or the nested one has pending flags.
    if (includedTrade.X()) {
        return true;
    }
    return false;
  }

  @Override
  public final void U() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Clears the nested binding through V, not U.
    includedTrade.V();
  }
}
