/*
 * Binding for a layout with one identified SimpleDraweeView under a ConstraintLayout at slot 0.
 * Its static create method maps two slots, checks the view's type by casting, builds the binding
 * from the root alone, clears slot 0's tag, tags the root and calls invalidateAll; the dirty flag
 * is its only state.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import android.util.SparseIntArray;
import android.view.View;

public final class SingleItemBinding extends PlainBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // A single id maps to slot 1; mapBindings fills slot 0 without an entry here.
        sViewsWithIds.put(2131363162, 1);
    }

    /**
     * Starts at 0, and hasPendingBindings reports false until invalidateAll sets it to 1
     */
    public long mDirtyFlags;

    public SingleItemBinding(Object component, int fieldCount, View root) {
        super(component, fieldCount, root);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public static SingleItemBinding create(View view) {
        // Size 2 covers slot 0 and the single slot listed in sViewsWithIds.
        Object[] bindings = mapBindings(null, view, 2, null, SingleItemBinding.sViewsWithIds);
        SimpleDraweeView draweeView1 = (SimpleDraweeView) bindings[1];
        SingleItemBinding binding = new SingleItemBinding(null, 0, view);
        // Both -1 and the 1 that invalidateAll writes next are nonzero, so the binding reads as
        // pending until executeBindings runs.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
