/*
 * Abstract holder for a tabbed profile screen. It keeps ten views in final fields: a search field,
 * four image buttons, a ConstraintLayout, an avatar, a ViewPager2 with its TabLayout, and a title
 * text. It observes nothing and leaves rebinding to subclasses such as ProfileSettingsBinding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

public abstract class ProfileTabsBinding extends ViewDataBinding {
  /**
   * Blank final that the static block assigns exactly once.
   */
  public static final int INIT_MARKER;

  public final ImageView backButton;

  public final ImageView filterButton;

  public final ImageView moreButton;

  public final SimpleDraweeView profileAvatar;

  public final ConstraintLayout profileLayout;

  public final EditText searchEdit;

  public final ImageView shareButton;

  public final TabLayout tabLayout;

  public final TextView titleText;

  public final ViewPager2 viewPager;

  static {
    INIT_MARKER = 0;
  }

  /**
   * Four ImageView parameters follow searchEdit: backButton, shareButton, moreButton and
   * filterButton. Callers pass views by position, so the order of these same-typed arguments
   * decides which view each field gets.
   */
  public ProfileTabsBinding(Object _bindingComponent, View _root,
      EditText searchEdit, ImageView backButton, ImageView shareButton, ImageView moreButton,
      ImageView filterButton, ConstraintLayout profileLayout, SimpleDraweeView profileAvatar,
      ViewPager2 viewPager, TabLayout tabLayout, TextView titleText) {
    // Zero local observable fields.
    super(_bindingComponent, _root, 0);
    this.searchEdit = searchEdit;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.moreButton = moreButton;
    this.filterButton = filterButton;
    this.profileLayout = profileLayout;
    this.profileAvatar = profileAvatar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }
}
