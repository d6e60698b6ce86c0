/*
 * Concrete binding for the tabbed list layout that also drives the bindings of its two included
 * layouts. create maps the view tree into a 9-slot array, passes the typed entries to the
 * constructor, links the included bindings, re-tags the root and invalidates everything.
 * executeBindings, hasPendingBindings and invalidateAll each handle this binding's mDirtyFlags
 * under its lock, then forward to both included bindings.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public final class TabbedListBindingImpl
  extends TabbedListBinding
{
  /**
   * Tells mapBindings about the includes: 9 is the array size, and the two included layouts'
   * bindings go to slots 1 and 2 under the view at slot 0.
   */
  public static final IncludedLayouts sDefaultFlag = new IncludedLayouts(9);
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at the Java default of 0 when built through the constructor alone; create sets it to
   * -1, and then invalidateAll sets it to 4.
   */
  public long mDirtyFlags;
  
  static
  {
    // Included layouts and their slots in the bindings array.
    sDefaultFlag.setIncludes(0, new String[] { "common_title", "new_live_empty_view" }, new int[] { 1, 2 }, new int[] { 2131558497, 2131558780 });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362916, 3);
    sViewsWithIds.put(2131363303, 4);
    sViewsWithIds.put(2131363170, 5);
    sViewsWithIds.put(2131363175, 6);
    sViewsWithIds.put(2131363171, 7);
    sViewsWithIds.put(2131362562, 8);
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
    // Each included binding is then asked to run its own pending bindings, the empty view first
    // and the app bar second.
    executeBindingsOn(this.includedEmptyView);
    executeBindingsOn(this.includedAppBar);
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // This binding's flag is checked under the lock, and the included bindings after it, outside
      // the lock; any one of the three being dirty is enough.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.includedEmptyView.hasPendingBindings()) {
      return true;
    }
    if (this.includedAppBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Sets bit 2 alone, replacing any other bits. The nested invalidateAll calls then run before this
      // binding's requestRebind.
      this.mDirtyFlags = 4L;
    }
    this.includedEmptyView.invalidateAll();
    this.includedAppBar.invalidateAll();
    requestRebind();
  }
  
  /**
   * Only forwards to the parent; mapping views, linking includes, tagging the root and
   * invalidating are left to create.
   */
  public TabbedListBindingImpl(Object paramObject, View paramView, ConstraintBase paramConstraintBase, CommonTitleBinding paramNewLiveEmptyViewBinding, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2, ImageView paramImageView, EditText paramEditText, TabLayout paramTabLayout)
  {
    super(paramObject, paramView, paramConstraintBase, paramNewLiveEmptyViewBinding, paramRecyclerView1, paramRecyclerView2, paramImageView, paramEditText, paramTabLayout);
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
    public static TabbedListBindingImpl create(View view) {
        Object includes = TabbedListBindingImpl.sDefaultFlag;
        Object[] bindings = mapBindings(null, view, 9, TabbedListBindingImpl.sDefaultFlag, TabbedListBindingImpl.sViewsWithIds);
        // Slot 2 goes to includedAppBar and slot 1 to includedEmptyView. Slot 8 becomes
        // recyclerViewMain, slot 3 recyclerViewSecondary, slot 7 recyclerViewback, slot 6
        // searchInput and slot 4 tabLayout.
        ConstraintBase panel2 = (ConstraintBase) bindings[2];
        CommonTitleBinding headerBar1 = (CommonTitleBinding) bindings[1];
        RecyclerView recyclerView8 = (RecyclerView) bindings[8];
        RecyclerView recyclerView3 = (RecyclerView) bindings[3];
        CardView cardView5 = (CardView) bindings[5];
        ImageView imageView7 = (ImageView) bindings[7];
        EditText editText6 = (EditText) bindings[6];
        TabLayout tabLayout4 = (TabLayout) bindings[4];
        TabbedListBindingImpl binding = new TabbedListBindingImpl(null, view, panel2, headerBar1, recyclerView8,
            recyclerView3, imageView7, editText6, tabLayout4);
        // Sets every bit; invalidateAll below replaces them with 4.
        binding.mDirtyFlags = -1L;
        // Both included bindings are linked back, each only when non-null. This happens before the
        // root tag is cleared and before setRootTag and invalidateAll run.
        ViewDataBinding includedPanel = binding.includedAppBar;
        if (includedPanel != null) {
          binding.setContainedBinding(includedPanel);
        }
        ViewDataBinding includedHeader = binding.includedEmptyView;
        if (includedHeader != null) {
          binding.setContainedBinding(includedHeader);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
