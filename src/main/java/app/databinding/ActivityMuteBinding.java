/*
 * Keeps typed references to seven views of one layout so code can use them without looking them
 * up. A subclass such as TabPagerBindingImpl finds the views under the root and hands them to the
 * constructor. The constructor stores each view in a final field, and nothing here changes them
 * afterwards.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMuteBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final ImageView nextImage;

  public final LinearLayout indicatorLayout;

  public final ViewPager2 contentPager;

  public final TabLayout tabLayout;

  public final TextView leftLabel;

  public final TextView rightLabel;

  public ActivityMuteBinding(Object _bindingComponent, View _root, ImageView backImage,
      ImageView nextImage, LinearLayout indicatorLayout, ViewPager2 contentPager,
      TabLayout tabLayout, TextView leftLabel, TextView rightLabel) {
    // The 0 tells the base class there are no observable local fields to watch.
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.nextImage = nextImage;
    this.indicatorLayout = indicatorLayout;
    this.contentPager = contentPager;
    this.tabLayout = tabLayout;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
  }
}
