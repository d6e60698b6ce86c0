package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.youth.banner.Banner;

public final class BannerBinding extends BannerBindingBase {
   // Layout view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_IDS;
   /**
    * Defaults to 0 and the constructor does not call Y, so X reports nothing pending until Y runs.
    */
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      VIEW_IDS = ids;
      // The only view gets index 1; index 0 stays out of the map.
      ids.put(2131361895, 1);
   }

   public BannerBinding(Object bindingComponent, View root, Banner banner) {
      super(bindingComponent, root, banner);
   }

   // Clears the dirty flags
   @Override
   public final void U() {
      synchronized (this) {
         mDirtyFlags = 0L;
      }
   }

   // Reports whether bindings are still pending
   @Override
   public final boolean X() {
      synchronized (this) {
         if (mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   // Marks everything dirty and requests a rebind
   @Override
   public final void Y() {
      synchronized (this) {
         mDirtyFlags = 1L;
      }
      // The lock is already released here; a U on another thread may reset the flag before b0
      // runs.
      b0();
   }
}
