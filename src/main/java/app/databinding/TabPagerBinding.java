/*
 * Holds an icon, a ViewPager2 and a TabLayout from one inflated layout as final fields, which
 * TabContentBinding fills from slots 2, 5 and 4 in that order.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  public final ImageView iconImage;
  public final ViewPager2 viewPager;
  public final TabLayout tabLayout;

  public TabPagerBinding(Object bindingComponent, View root,
      ImageView arg0, ViewPager2 arg1, TabLayout arg2) {
    super(bindingComponent, root, 0);
    this.iconImage = arg0;
    this.viewPager = arg1;
    this.tabLayout = arg2;
  }
}
