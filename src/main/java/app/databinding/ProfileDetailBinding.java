/*
 * Fills ProfileDetailBase with an ImageView, a LinearLayout and eleven TextViews from a layout
 * whose root is a LinearLayout. The public constructor maps fifteen slots through viewIdMap. The
 * private constructor casts slots into the parent constructor, clears the root's tag, attaches the
 * binding and marks it dirty. dirtyFlags is shared by the three dirty-flag methods under the
 * object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ProfileDetailBinding extends ProfileDetailBase {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   // View ids mapped to their index in the bindings array.
   static {
      viewIdMap.put(2131362358, 1);
      viewIdMap.put(2131363701, 2);
      viewIdMap.put(2131363414, 3);
      viewIdMap.put(2131363415, 4);
      viewIdMap.put(2131363416, 5);
      viewIdMap.put(2131363409, 6);
      viewIdMap.put(2131363410, 7);
      viewIdMap.put(2131363411, 8);
      viewIdMap.put(2131363412, 9);
      viewIdMap.put(2131362693, 10);
      viewIdMap.put(2131363643, 11);
      viewIdMap.put(2131363470, 12);
      viewIdMap.put(2131363413, 13);
      viewIdMap.put(2131363408, 14);
   }

   public ProfileDetailBinding(View root) {
      // Fifteen slots: the root at 0 and the fourteen mapped ids at 1 to 14.
      this(root, mapBindings(null, root, 15, null, viewIdMap));
   }

   private ProfileDetailBinding(View root, Object[] bindings) {
      // Read through viewIdMap, the arguments arrive in ascending id order. Slot 1 (2131362358)
      // and slot 10 (2131362693) come first. Slots 14, 6, 7, 8, 9, 13, 3, 4 and 5 follow with ids
      // 2131363408 to 2131363416. Slot 12 (2131363470) and slot 11 (2131363643) come last.
      super((Object)null, root, (ImageView)bindings[1], (LinearLayout)bindings[10], (TextView)bindings[14], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[13], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[12], (TextView)bindings[11]);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // dirtyFlags moves from its initial -1L to 1L, and a rebind is requested.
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
