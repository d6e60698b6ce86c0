/*
 * Binding for a screen with an app bar, tabs, a ViewPager2 and one included layout whose own
 * binding is nested in slot 2. create maps ten slots using sIncludes and sViewsWithIds and passes
 * the views and the nested ChartBase binding to TradeTabsBinding. It then links the nested binding
 * as contained, tags the root and calls invalidateAll. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's own flags and then on includedTrade, so the two
 * levels are marked, queried and flushed together.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;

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
   * Sized to the ten binding slots. It records which included layouts sit inside which parent
   * slot.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(10);

  public static final SparseIntArray sViewsWithIds;

  static {
    // The included layout item_trader_order sits inside the view at slot 1, and its binding goes
    // into slot 2 of the mapped array, with its layout resource ID alongside.
    sIncludes.setIncludes(1, 
      new String[] {"item_trader_order"},
      new int[] {2},
      new int[] {2131558727});
    // Direct views take slots 3 to 9. Slots 0 to 2 belong to the root, the include's parent and
    // the included binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362732, 3);
    sViewsWithIds.put(2131362546, 4);
    sViewsWithIds.put(2131362330, 5);
    sViewsWithIds.put(2131363355, 6);
    sViewsWithIds.put(2131361926, 7);
    sViewsWithIds.put(2131363303, 8);
    sViewsWithIds.put(2131363302, 9);
  }

  /**
   * Starts at 0 through this constructor. create sets it to -1, and then invalidateAll sets it to
   * 0x2.
   */
  public long mDirtyFlags;

  public TradeOrdersBinding(Object bindingComponent, View root, TextView titleText,
      ImageView logoImage, AppBarLayout mainLayout, RelativeLayout tabLayout,
      ViewPager2 viewPager, TabLayout tabLayout2, EmojiTextView quoteText,
      ChartBase includedTrade) {
    super(bindingComponent, root, titleText, logoImage, mainLayout, tabLayout, viewPager,
        tabLayout2, quoteText, includedTrade);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending, because hasPendingBindings tests only for nonzero.
        mDirtyFlags = 0x2L;
    }
    // The nested binding is marked as well, so one invalidateAll call covers both levels.
    includedTrade.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked outside the lock, after this binding's own flags, so a pending rebind in the nested
    // binding alone still makes this return true.
    if (includedTrade.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Clears the nested binding through executeBindingsOn, not executeBindings.
    executeBindingsOn(includedTrade);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static TradeOrdersBinding create(View view) {
        // Passing sIncludes makes mapBindings create the included layout's binding and place it in
        // slot 2.
        Object[] bindings = mapBindings(null, view, 10, TradeOrdersBinding.sIncludes, TradeOrdersBinding.sViewsWithIds);
        // Slots go to constructor parameters out of order: 7 titleText, 5 logoImage, 1 mainLayout,
        // 4 the RelativeLayout tabLayout, 9 viewPager, 8 tabLayout2, 6 quoteText and 2
        // includedTrade.
        TextView textView7 = (TextView) bindings[7];
        ImageView imageView5 = (ImageView) bindings[5];
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
        // Slot 3 is cast but not passed to the constructor. A different view type there throws
        // ClassCastException.
        LinearLayout linearLayout3 = (LinearLayout) bindings[3];
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        ViewPager2 viewPager = (ViewPager2) bindings[9];
        TabLayout tabLayout = (TabLayout) bindings[8];
        EmojiTextView emojiTextView = (EmojiTextView) bindings[6];
        // The nested binding object that mapBindings built from sIncludes, not a view.
        ChartBase includedBinding = (ChartBase) bindings[2];
        TradeOrdersBinding binding = new TradeOrdersBinding(null, view, textView7, imageView5, appBarLayout,
                relativeLayout4, viewPager, tabLayout, emojiTextView, includedBinding);
        // Replaced by invalidateAll at the end of create.
        binding.mDirtyFlags = -1L;
        appBarLayout.setTag(null);
        ((View) bindings[0]).setTag(null);
        // The null check skips linking when slot 2 is empty. A non-null nested binding is
        // registered as contained by this one.
        ViewDataBinding included = binding.includedTrade;
        if (included != null) {
            binding.setContainedBinding(included);
        }
        binding.setRootTag(view);
        // Runs after setContainedBinding, so the nested binding's own requestRebind is routed to
        // this containing binding and both levels are scheduled together.
        binding.invalidateAll();
        return binding;
    }
}
