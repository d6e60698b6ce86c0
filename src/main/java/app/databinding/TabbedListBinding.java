/*
 * Keeps typed references to a tabbed list layout in final fields that the constructor sets once.
 * These include two RecyclerViews, a search field, a tab strip and the bindings of two included
 * layouts.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedListBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE;
  public final ConstraintBase includedAppBar;
  public final CommonTitleBinding includedEmptyView;
  public final RecyclerView recyclerViewMain;
  public final RecyclerView recyclerViewSecondary;
  public final ImageView recyclerViewback;
  public final EditText searchInput;
  public final TabLayout tabLayout;
  
  static
  {
    DEFAULT_VALUE = 0;
  }
  
  public TabbedListBinding(Object paramObject, View paramView, ConstraintBase paramConstraintBase, CommonTitleBinding paramNewLiveEmptyViewBinding, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2, ImageView paramImageView, EditText paramEditText, TabLayout paramTabLayout)
  {
    // The 2 is the count of local observable fields the base class reserves, where the other
    // holders in this package pass 0; TabbedListBindingImpl reports no change for any of them.
    super(paramObject, paramView, 2);
    this.includedAppBar = paramConstraintBase;
    this.includedEmptyView = paramNewLiveEmptyViewBinding;
    this.recyclerViewMain = paramRecyclerView1;
    this.recyclerViewSecondary = paramRecyclerView2;
    this.recyclerViewback = paramImageView;
    this.searchInput = paramEditText;
    this.tabLayout = paramTabLayout;
  }
}
