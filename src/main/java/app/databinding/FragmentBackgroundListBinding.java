package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Same shape as FragmentRateListBinding and ListBindingImpl: one RecyclerView passed in, with no view lookup
 * by id.
 */
public final class FragmentBackgroundListBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   /**
    * 0 at construction and not set by the constructor, so nothing is pending until invalidateAll.
    */
   public long dirtyFlags;
   public final RecyclerView listView;

   public FragmentBackgroundListBinding(Object bindingComponent, View root, RecyclerView listView) {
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
    public static FragmentBackgroundListBinding create(View view) {
        RecyclerView recyclerView = (RecyclerView) mapBindings(null, view, 1, null, null)[0];
        FragmentBackgroundListBinding binding = new FragmentBackgroundListBinding(null, view, recyclerView);
        binding.dirtyFlags = -1L;
        // Because the root and the RecyclerView are one view, this clears the root's
        // own tag. The layout tag was already read into the tag parameter before this
        // point.
        recyclerView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
