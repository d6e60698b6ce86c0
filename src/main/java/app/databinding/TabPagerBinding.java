package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends F0.j {
  public final ImageView iconImage;
  public final ViewPager2 viewPager;
  public final TabLayout tabLayout;

  public TabPagerBinding(Object bindingComponent, View root,
      ImageView arg0, ViewPager2 arg1, TabLayout arg2) {
    // Each argument has a distinct type, so passing them out of order fails to compile.
    super(bindingComponent, 0, root);
    this.iconImage = arg0;
    this.viewPager = arg1;
    this.tabLayout = arg2;
  }
}
