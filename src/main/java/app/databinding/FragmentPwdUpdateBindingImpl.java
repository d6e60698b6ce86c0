/*
 * Binds a layout with a RelativeLayout root to the twelve views that EditFormBaseBinding takes:
 * four EditTexts, three ImageViews, three RelativeLayouts and two TextViews. The public
 * constructor runs mapBindings over 21 slots using the twenty ids in viewIdMap. The private
 * constructor casts chosen slots into the parent constructor, clears the root's tag, attaches the
 * binding with setRootTag and calls invalidateAll. The dirty-flag methods share dirtyFlags under
 * the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class FragmentPwdUpdateBindingImpl extends EditFormBaseBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   // View ids mapped to their index in the bindings array.
   static {
      viewIdMap.put(2131363055, 1);
      viewIdMap.put(2131362447, 2);
      viewIdMap.put(2131363582, 3);
      viewIdMap.put(2131362132, 4);
      viewIdMap.put(2131362448, 5);
      viewIdMap.put(2131363038, 6);
      viewIdMap.put(2131362444, 7);
      viewIdMap.put(2131363554, 8);
      viewIdMap.put(2131362131, 9);
      viewIdMap.put(2131362446, 10);
      viewIdMap.put(2131363039, 11);
      viewIdMap.put(2131362445, 12);
      viewIdMap.put(2131363580, 13);
      viewIdMap.put(2131362130, 14);
      viewIdMap.put(2131362442, 15);
      viewIdMap.put(2131362362, 16);
      viewIdMap.put(2131362146, 17);
      viewIdMap.put(2131363504, 18);
      viewIdMap.put(2131362589, 19);
      viewIdMap.put(2131363433, 20);
   }

   public FragmentPwdUpdateBindingImpl(View root) {
      // 21 slots because slot 0 holds the root and the ids in viewIdMap fill slots 1 to 20.
      this(root, mapBindings(null, root, 21, null, viewIdMap));
   }

   private FragmentPwdUpdateBindingImpl(View root, Object[] bindings) {
      // The casts decide which view reaches which parent parameter: the first EditText comes from
      // slot 14, id 2131362130, and the last TextView from slot 18, id 2131363504. A view of
      // another type in any of these slots throws ClassCastException.
      super((Object)null, root, (EditText)bindings[14], (EditText)bindings[9], (EditText)bindings[4], (EditText)bindings[17], (ImageView)bindings[15], (ImageView)bindings[10], (ImageView)bindings[5], (RelativeLayout)bindings[6], (RelativeLayout)bindings[11], (RelativeLayout)bindings[1], (TextView)bindings[20], (TextView)bindings[18]);
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // Sets dirtyFlags to 1L, replacing the -1L from its initializer, and schedules a rebind.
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
         // Any nonzero value, whether 1L or -1L, counts as pending.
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
        // Accepts every variable id and value, stores none of them, and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed field never marks this binding dirty.
        return false;
    }
}
