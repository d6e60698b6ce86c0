package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Receives its views ready-made through the constructor and never reads viewIdMap itself.
 */
public final class ItemHeaderBinding extends ConstraintItemBaseBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Starts at 0 and the constructor does not call invalidateAll, so hasPendingBindings is false
    * until something invalidates it.
    */
   public long dirtyFlags;

   // View ids mapped to their index in the bindings array.
   static {
      viewIdMap.put(2131361981, 1);
      viewIdMap.put(2131363432, 2);
      viewIdMap.put(2131361989, 3);
      viewIdMap.put(2131363583, 4);
      viewIdMap.put(2131363588, 5);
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

   public ItemHeaderBinding(Object bindingComponent, View root, ConstraintLayout layout, TextView textView1, TextView textView2, TextView textView3) {
      super(bindingComponent, root, layout, textView1, textView2, textView3);
   }
}
