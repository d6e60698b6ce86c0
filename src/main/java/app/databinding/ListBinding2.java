package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.BaseBinding;

/**
 * Holds a single RecyclerView passed in directly; there is no viewIdMap.
 */
public final class ListBinding2 extends BaseBinding {
   public static final int defaultIndex = 0;
   /**
    * Starts at 0 and the constructor does not invalidate, so nothing is pending until
    * invalidateAll is called.
    */
   public long dirtyFlags;
   public final RecyclerView listView;

   public ListBinding2(Object bindingComponent, View root, RecyclerView listView) {
      super(bindingComponent, 0, root);
      this.listView = listView;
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
      this.requestRebind();
   }
}
