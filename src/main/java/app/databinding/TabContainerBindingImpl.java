/*
 * Builds a TabContainerBinding from a layout whose root is a ConstraintLayout. create maps four
 * slots via viewIdMap and passes the three mapped views to the constructor. It then sets
 * dirtyFlags, clears the root's tag, attaches the binding with setRootTag and calls invalidateAll.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class TabContainerBindingImpl extends TabContainerBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Stays 0 unless create or invalidateAll writes it.
    */
   public long dirtyFlags;

   // View ids mapped to their index in the bindings array.
   static {
      viewIdMap.put(2131361943, 1);
      viewIdMap.put(2131363244, 2);
      viewIdMap.put(2131361944, 3);
   }

   public TabContainerBindingImpl(Object bindingComponent, View root, FrameLayout layoutActivityAdd, FrameLayout layoutLocalList, RecyclerView localListView) {
      super(bindingComponent, root, layoutActivityAdd, layoutLocalList, localListView);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static TabContainerBindingImpl create(View view) {
        // Four slots: the root at 0, and ids 2131361943, 2131363244 and 2131361944 at slots 1, 2
        // and 3.
        Object[] bindings = mapBindings(null, view, 4, null, TabContainerBindingImpl.viewIdMap);
        FrameLayout frameLayout1 = (FrameLayout) bindings[1];
        FrameLayout frameLayout3 = (FrameLayout) bindings[3];
        RecyclerView recyclerView2 = (RecyclerView) bindings[2];
        // Slot order differs from parameter order: layoutLocalList comes from slot 3 and
        // localListView from slot 2.
        TabContainerBindingImpl binding = new TabContainerBindingImpl(null, view, frameLayout1, frameLayout3,
            recyclerView2);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        // Sets 1L and requests a rebind, so hasPendingBindings stays true until executeBindings
        // runs.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
