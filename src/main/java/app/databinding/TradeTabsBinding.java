/*
 * Abstract holder for a tabbed trade screen that keeps seven views and one nested ChartBase
 * binding in final fields. Its constructor reserves one local observable field with
 * ViewDataBinding. Subclasses such as TradeOrdersBinding supply the rebinding methods, which also
 * drive the nested binding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.vanniktech.emoji.EmojiTextView;

public abstract class TradeTabsBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView logoImage;

  public final AppBarLayout mainLayout;

  /**
   * Typed RelativeLayout despite the name; the TabLayout widget is tabLayout2.
   */
  public final RelativeLayout tabLayout;

  public final ViewPager2 viewPager;

  public final TabLayout tabLayout2;

  public final EmojiTextView quoteText;

  /**
   * This nested binding is driven by TradeOrdersBinding's invalidateAll, hasPendingBindings and executeBindings.
   */
  public final ChartBase includedTrade;

  public TradeTabsBinding(Object _bindingComponent, View _root,
      TextView titleText, ImageView logoImage, AppBarLayout mainLayout,
      RelativeLayout tabLayout, ViewPager2 viewPager, TabLayout tabLayout2, EmojiTextView quoteText,
      ChartBase includedTrade) {
    // Passes 1 as the local field count, so ViewDataBinding reserves one observable field slot.
    // TradeOrdersBinding's onFieldChange still returns false for it.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.mainLayout = mainLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.tabLayout2 = tabLayout2;
    this.quoteText = quoteText;
    this.includedTrade = includedTrade;
  }
}
