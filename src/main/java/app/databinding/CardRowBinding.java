package app.databinding;

import android.widget.RelativeLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class CardRowBinding extends LinearListBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363123, 1);
        sViewsWithIds.put(2131362621, 2);
    }


    /**
     * Starts at 0, and no constructor here calls invalidateAll(), so hasPendingBindings() returns false until invalidateAll() is invoked.
     */
    public long dirtyFlags;

    public CardRowBinding(Object component, View root, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(component, root, linearLayout, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind() runs, so hasPendingBindings() returns true from within that call.
            dirtyFlags = 1;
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
    public static CardRowBinding create(View view) {
        final Object[] bindings = mapBindings(null, view, 3, null, CardRowBinding.sViewsWithIds);
        final LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        final RecyclerView recyclerView1 = (RecyclerView) bindings[1];
        // The constructor takes its views in its own parameter order, not slot order.
        // Swapping two arguments of the same type still compiles but wires the wrong view
        // to a field.
        final CardRowBinding binding = new CardRowBinding(null, view, linearLayout2, recyclerView1);
        // -1L sets all 64 bits, so every flag starts dirty and the first update writes
        // every bound value. It is set after the constructor returns, so it replaces
        // whatever the constructor put in the field.
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // This runs only after the root's tag has been cleared on the line above; keep
        // these two steps in this order.
        binding.setRootTag(view);
        // Invalidation comes last, once the fields, the dirty flags and the root tag are
        // all set. A refresh started earlier would run on a half-built binding.
        binding.invalidateAll();
        return binding;
    }
}
