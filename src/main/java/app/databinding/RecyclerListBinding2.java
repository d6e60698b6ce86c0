package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.BaseBinding;

/**
 * Same shape as ListBinding2 and ListBindingImpl: one RecyclerView passed in, with no view lookup
 * by id.
 */
public final class RecyclerListBinding2 extends BaseBinding {
   public static final int defaultIndex = 0;
   /**
    * 0 at construction and not set by the constructor, so nothing is pending until invalidateAll.
    */
   public long dirtyFlags;
   public final RecyclerView listView;

   public RecyclerListBinding2(Object bindingComponent, View root, RecyclerView listView) {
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
