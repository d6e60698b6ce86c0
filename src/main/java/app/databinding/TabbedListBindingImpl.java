package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public final class TabbedListBindingImpl
  extends TabbedListBinding
{
  public static final Q2.m_2 sDefaultFlag = new Q2.m_2(9);
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  
  static
  {
    // Included layouts and their slots in the bindings array.
    sDefaultFlag.E(0, new String[] { "common_title", "new_live_empty_view" }, new int[] { 1, 2 }, new int[] { 2131558497, 2131558780 });
    // Slots 1 and 2 belong to the two includes, so view ids start at slot 3. Slots 3 through 8 are
    // each used once.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362916, 3);
    sViewsWithIds.put(2131363303, 4);
    sViewsWithIds.put(2131363170, 5);
    sViewsWithIds.put(2131363175, 6);
    sViewsWithIds.put(2131363171, 7);
    sViewsWithIds.put(2131362562, 8);
  }
  
  @Override
  public final void U()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
    // Own flags are cleared under the lock. The nested bindings are called after it is released,
    // empty view first, then app bar.
    this.includedEmptyView.V();
    this.includedAppBar.V();
  }
  
  @Override
  public final boolean X()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // Short-circuits: nested bindings are asked only when this binding's own flags are zero, the
    // empty view before the app bar.
    if (this.includedEmptyView.X()) {
      return true;
    }
    if (this.includedAppBar.X()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void Y()
  {
    synchronized (this)
    {
      // Sets bit 2 alone, replacing any other bits. The nested Y calls then run before this
      // binding's b0.
      this.mDirtyFlags = 4L;
    }
    this.includedEmptyView.Y();
    this.includedAppBar.Y();
    b0();
  }
  
  public TabbedListBindingImpl(Object paramObject, View paramView, ConstraintBase paramConstraintBase, NewLiveEmptyViewBinding paramNewLiveEmptyViewBinding, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2, ImageView paramImageView, EditText paramEditText, TabLayout paramTabLayout)
  {
    super(paramObject, paramView, paramConstraintBase, paramNewLiveEmptyViewBinding, paramRecyclerView1, paramRecyclerView2, paramImageView, paramEditText, paramTabLayout);
  }
}
