/*
 * Binds a layout whose root view is itself the RecyclerView. create maps a single slot with no id
 * map, so slot 0 is the root, and the cast to RecyclerView throws ClassCastException for any other
 * root type. It then sets dirtyFlags, clears the root's tag, stores the binding under key
 * 2131362048 and calls invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Same shape as FragmentRateListBinding: one RecyclerView, no viewIdMap, and 0 passed to BaseBinding.
 */
public final class ListBindingImpl extends ViewDataBinding {
   public static final int defaultIndex = 0;
   /**
    * Defaults to 0, because the constructor alone neither sets flags nor tags the view.
    */
   public long dirtyFlags;
   public final RecyclerView listView;

   public ListBindingImpl(Object bindingComponent, View root, RecyclerView listView) {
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
      // requestRebind schedules the pending bindings to run, and executeBindings then resets the
      // flags to 0.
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
    public static ListBindingImpl create(View view) {
        RecyclerView recyclerView = (RecyclerView) mapBindings(null, view, 1, null, null)[0];
        ListBindingImpl binding = new ListBindingImpl(null, view, recyclerView);
        binding.dirtyFlags = -1L;
        recyclerView.setTag(null);
        // Written before invalidateAll, so the binding is on its view by the time the rebind is
        // scheduled.
        view.setTag(2131362048, binding);
        binding.invalidateAll();
        return binding;
    }
}
