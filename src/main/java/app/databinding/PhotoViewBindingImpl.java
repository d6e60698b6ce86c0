package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.py.hichat.util.ZoomableDraweeView;

/**
 * Dirty-flag handling for PhotoViewBinding; views arrive through the constructor rather than from
 * viewIdMap.
 */
public final class PhotoViewBindingImpl extends PhotoViewBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Starts at 0 and the constructor does not invalidate, so hasPendingBindings stays false until
    * invalidateAll.
    */
   public long dirtyFlags;

   // View ids mapped to their index in the bindings array.
   static {
      // Eleven ids at indices 1 to 11, none repeated. An array built from this map needs size 12,
      // counting index 0.
      viewIdMap.put(2131363095, 1);
      viewIdMap.put(2131363162, 2);
      viewIdMap.put(2131362439, 3);
      viewIdMap.put(2131362628, 4);
      viewIdMap.put(2131362732, 5);
      viewIdMap.put(2131361938, 6);
      viewIdMap.put(2131363546, 7);
      viewIdMap.put(2131363617, 8);
      viewIdMap.put(2131362321, 9);
      viewIdMap.put(2131362989, 10);
      viewIdMap.put(2131362374, 11);
   }

   public PhotoViewBindingImpl(Object bindingComponent, View root, ImageView bottomImage, ImageView leftImage, ImageView rightImage, ImageView topImage, LinearLayout layoutAction, RelativeLayout layoutBottom, RelativeLayout layoutMid, RelativeLayout layoutTop, RelativeLayout layoutTop2, ZoomableDraweeView surfaceV, TextView text, TextView tvExportName) {
      super(bindingComponent, root, bottomImage, leftImage, rightImage, topImage, layoutAction, layoutBottom, layoutMid, layoutTop, layoutTop2, surfaceV, text, tvExportName);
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
      // Any nonzero value means pending; requestRebind is called after the lock is released.
      this.requestRebind();
   }
}
