package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds dirty-flag tracking to TabContainerBinding. The constructor does not call invalidateAll.
 */
public final class TabContainerBindingImpl extends TabContainerBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   // View ids mapped to their index in the bindings array.
   static {
      // Three ids at indices 1 to 3. A lookup array built from this map would need size 4,
      // counting index 0.
      viewIdMap.put(2131361943, 1);
      viewIdMap.put(2131363244, 2);
      viewIdMap.put(2131361944, 3);
   }

   public TabContainerBindingImpl(Object bindingComponent, View root, FrameLayout layoutActivityAdd, FrameLayout layoutLocalList, RecyclerView localListView) {
      super(bindingComponent, root, layoutActivityAdd, layoutLocalList, localListView);
   }

   @Override
   public final void clearDirtyFlags() {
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
      // Any nonzero value marks pending; the rebind request is made after the lock is released.
      this.requestRebind();
   }
}
