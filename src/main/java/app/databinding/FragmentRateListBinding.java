package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a single RecyclerView passed in directly; there is no viewIdMap.
 */
public final class FragmentRateListBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   /**
    * Starts at 0 and the constructor does not invalidate, so nothing is pending until
    * invalidateAll is called.
    */
   public long dirtyFlags;
   public final RecyclerView listView;

   public FragmentRateListBinding(Object bindingComponent, View root, RecyclerView listView) {
      super(bindingComponent, root, 0);
      this.listView = listView;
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

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static FragmentRateListBinding create(View view) {
        RecyclerView recyclerView = (RecyclerView) mapBindings(null, view, 1, null, null)[0];
        FragmentRateListBinding binding = new FragmentRateListBinding(null, view, recyclerView);
        // -1L has all 64 bits set, so every flag in dirtyFlags starts out marked. Every case
        // that builds its binding here assigns this before invalidateAll() is called.
        binding.dirtyFlags = -1L;
        // The tag was already matched before any setTag(null) in this case runs. Keep the
        // check first: clearing the plain tag of the passed-in view would make getTag() read
        // null and throw.
        recyclerView.setTag(null);
        // tag the root view with its binding
        view.setTag(2131362048, binding);
        // The binding is stored under key 2131362048 before invalidateAll() runs. Every case that stores
        // the binding directly on the view uses this same key.
        binding.invalidateAll();
        return binding;
    }
}
