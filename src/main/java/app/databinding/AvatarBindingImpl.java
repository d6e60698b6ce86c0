/*
 * Builds a concrete AvatarBinding by finding views in an inflated layout through viewIdMap and
 * handing six of them to the parent constructor. The public constructor maps the layout into a
 * nine-slot array. The private constructor then casts slots, clears the root's tag, stores the
 * binding on the root with setRootTag and marks it dirty. dirtyFlags is the only state;
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class AvatarBindingImpl extends AvatarBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   // View ids mapped to their index in the bindings array.
   static {
      viewIdMap.put(2131362546, 1);
      viewIdMap.put(2131362330, 2);
      viewIdMap.put(2131363355, 3);
      viewIdMap.put(2131362318, 4);
      viewIdMap.put(2131362320, 5);
      viewIdMap.put(2131362380, 6);
      viewIdMap.put(2131363612, 7);
      viewIdMap.put(2131362247, 8);
   }

   public AvatarBindingImpl(View root) {
      // Nine slots: slot 0 is the root itself and slots 1 to 8 come from the eight ids in
      // viewIdMap.
      this(root, mapBindings(null, root, 9, null, viewIdMap));
   }

   private AvatarBindingImpl(View root, Object[] bindings) {
      // Slot numbers follow viewIdMap, so callAccept gets the view with id 2131362318 from slot 4
      // and name gets id 2131363612 from slot 7.
      super((Object)null, root, (ImageView)bindings[4], (ImageView)bindings[5], (ImageView)bindings[2], (ImageView)bindings[6], (TextView)bindings[3], (TextView)bindings[7]);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // Runs after the field initializer, so the -1L there is replaced by 1L and a rebind is
      // requested before the constructor returns.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Resets every flag without touching any view.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any nonzero value, 1L or -1L, counts as pending work.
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
        // Accepts any variable id and value, keeps neither, and reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
