/*
 * Connects a layout with a ConstraintLayout root to a ConstraintItemBaseBinding that takes that
 * root and three TextViews. The static create method maps six slots through viewIdMap and passes
 * slot 0 and the TextViews from slots 2, 4 and 5 to the constructor. It then sets dirtyFlags,
 * clears a tag, stores the binding on the root view under key 2131362048 and calls invalidateAll.
 * The constructor alone sets no flags and attaches nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemHeaderBinding extends ConstraintItemBaseBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Starts at the Java default 0, so hasPendingBindings returns false until create or
    * invalidateAll writes it.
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

   public ItemHeaderBinding(Object bindingComponent, View root, ConstraintLayout layout, TextView textView1, TextView textView2, TextView textView3) {
      super(bindingComponent, root, layout, textView1, textView2, textView3);
   }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ItemHeaderBinding create(View view) {
        // Six slots: slot 0 is the root and slots 1 to 5 come from viewIdMap's five ids.
        Object[] bindings = mapBindings(null, view, 6, null, ItemHeaderBinding.viewIdMap);
        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        TextView textView2 = (TextView) bindings[2];
        TextView textView4 = (TextView) bindings[4];
        TextView textView5 = (TextView) bindings[5];
        // textView1 receives id 2131363432 from slot 2, textView2 receives id 2131363583 from slot
        // 4, and textView3 receives id 2131363588 from slot 5.
        ItemHeaderBinding binding = new ItemHeaderBinding(null, view, constraintLayout0, textView2, textView4,
            textView5);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        // Stores the binding directly under key 2131362048 instead of calling setRootTag, and does
        // so before invalidateAll requests a rebind.
        view.setTag(2131362048, binding);
        // Replaces the -1L just written with 1L and schedules the rebind.
        binding.invalidateAll();
        return binding;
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
