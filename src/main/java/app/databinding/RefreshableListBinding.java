/*
 * Keeps typed references to a list screen's views, including a RecyclerView, a SwipeRefreshLayout
 * and the root ConstraintLayout, in final fields that the constructor sets once, with no
 * observable fields tracked.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableListBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE;
  public final ImageView backImage;
  public final FrameLayout contentFrame;
  public final ImageView imageView1;
  public final ImageView imageView2;
  public final RecyclerView listView;
  public final SwipeRefreshLayout refreshLayout;
  public final ConstraintLayout rootLayout;
  
  static
  {
    DEFAULT_VALUE = 0;
  }
  
  /**
   * Parameters follow a different order from the fields. The first ImageView goes to backImage,
   * and the last two, after the refresh layout, go to imageView1 and imageView2; being the same
   * type, they are matched by position alone.
   */
  public RefreshableListBinding(Object paramObject, View paramView, ImageView paramImageView1, FrameLayout paramFrameLayout, RecyclerView paramRecyclerView, SwipeRefreshLayout paramSwipeRefreshLayout, ImageView paramImageView2, ImageView paramImageView3, ConstraintLayout paramConstraintLayout)
  {
    super(paramObject, paramView, 0);
    this.backImage = paramImageView1;
    this.contentFrame = paramFrameLayout;
    this.listView = paramRecyclerView;
    this.refreshLayout = paramSwipeRefreshLayout;
    this.imageView1 = paramImageView2;
    this.imageView2 = paramImageView3;
    this.rootLayout = paramConstraintLayout;
  }
}
