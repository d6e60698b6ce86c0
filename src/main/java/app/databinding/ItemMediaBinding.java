/*
 * Fills ItemBaseBinding with three ImageViews, a LinearLayout and a TextView found in a layout
 * whose root is a LinearLayout. The public constructor maps nine slots through viewIdMap. The
 * private constructor casts slots, clears the root tag, attaches the binding with setRootTag and
 * marks it dirty. Slots 1, 2, 3 and 8 use the same ids as AvatarBindingImpl's map.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ItemMediaBinding extends ItemBaseBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   // View ids mapped to their index in the bindings array.
   static {
      viewIdMap.put(2131362546, 1);
      viewIdMap.put(2131362330, 2);
      viewIdMap.put(2131363355, 3);
      viewIdMap.put(2131363422, 4);
      viewIdMap.put(2131362646, 5);
      viewIdMap.put(2131362381, 6);
      viewIdMap.put(2131362319, 7);
      viewIdMap.put(2131362247, 8);
   }

   public ItemMediaBinding(View root) {
      // Nine slots: the root at 0 and the eight mapped ids at 1 to 8.
      this(root, mapBindings(null, root, 9, null, viewIdMap));
   }

   private ItemMediaBinding(View root, Object[] bindings) {
      // The ImageViews come from slots 7, 2 and 6, holding ids 2131362319, 2131362330 and
      // 2131362381, in that parameter order.
      super((Object)null, root, (ImageView)bindings[7], (ImageView)bindings[2], (ImageView)bindings[6], (LinearLayout)bindings[5], (TextView)bindings[3]);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // Runs after the field initializer, so dirtyFlags goes from -1L to 1L before the first
      // rebind.
      this.invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
