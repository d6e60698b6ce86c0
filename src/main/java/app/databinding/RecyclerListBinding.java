package app.databinding;

import android.widget.LinearLayout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Maps a single id to index 1.
 */
public final class RecyclerListBinding extends RecyclerBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Defaults to 0, so hasPendingBindings returns false until invalidateAll runs. The constructor only forwards and never
     * calls invalidateAll.
     */
    public long dirtyFlags;

    // View ids mapped to their index in the bound views array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131363121, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Passes the recycler view straight to RecyclerBinding, which stores it.
     */
    public RecyclerListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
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
    public static RecyclerListBinding create(View view) {
        final Object[] bindings = mapBindings(null, view, 2, null, RecyclerListBinding.VIEW_IDS);
        final RecyclerView recyclerView1 = (RecyclerView) bindings[1];
        final RecyclerListBinding binding = new RecyclerListBinding(null, view, recyclerView1);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
