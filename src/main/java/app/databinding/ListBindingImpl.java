package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.BaseBinding;

/**
 * Same shape as ListBinding2: one RecyclerView, no viewIdMap, and 0 passed to BaseBinding.
 */
public final class ListBindingImpl extends BaseBinding {
   public static final int defaultIndex = 0;
   /**
    * Stays 0 until invalidateAll, so hasPendingBindings is false on a new instance.
    */
   public long dirtyFlags;
   public final RecyclerView listView;

   public ListBindingImpl(Object bindingComponent, View root, RecyclerView listView) {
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
