package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import com.youth.banner.Banner;

public final class BannerBinding extends BannerBindingBase {
   // Layout view ids mapped to their index in the bindings array
   public static final SparseIntArray VIEW_IDS;
   /**
    * Defaults to 0 and the constructor does not call invalidateAll, so hasPendingBindings reports nothing pending until invalidateAll runs.
    */
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      VIEW_IDS = ids;
      // The only view gets index 1; index 0 stays out of the map.
      ids.put(2131361895, 1);
   }

   public BannerBinding(Object bindingComponent, View root, Banner banner) {
      super(bindingComponent, root, banner);
   }

   // Clears the dirty flags
   @Override
   public final void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0L;
      }
   }

   // Reports whether bindings are still pending
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   // Marks everything dirty and requests a rebind
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 1L;
      }
      // The lock is already released here; a executeBindings on another thread may reset the flag before requestRebind
      // runs.
      requestRebind();
   }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static BannerBinding create(View view) {
        Object[] bindings = mapBindings(null, view, 2, null, BannerBinding.VIEW_IDS);
        Banner banner = (Banner) bindings[1];
        BannerBinding binding = new BannerBinding(null, view, banner);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Cases follow one of two patterns: set key 2131362048 on the view directly, or call
        // setRootTag(view). Both run before invalidateAll(), so a new case should follow one of them and keep
        // invalidateAll() last.
        binding.setRootTag(view);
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
