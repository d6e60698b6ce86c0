/*
 * Keeps final references to five views of one layout (an EditText, ImageView, ViewPager2,
 * TabLayout and TextView), set once by a subclass through the constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class SearchTabBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView clearIcon;

  public final EditText searchInput;

  public final ViewPager2 pager;

  public final TabLayout tabs;

  public final TextView emptyText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * searchInput comes first in the parameters but is assigned last. Assignment order has no
   * effect; only argument order does.
   */
  public SearchTabBinding(Object _bindingComponent, View _root, EditText searchInput,
      ImageView clearIcon, ViewPager2 pager, TabLayout tabs, TextView emptyText) {
    super(_bindingComponent, _root, 0);
    this.clearIcon = clearIcon;
    this.pager = pager;
    this.tabs = tabs;
    this.emptyText = emptyText;
    this.searchInput = searchInput;
  }
}
