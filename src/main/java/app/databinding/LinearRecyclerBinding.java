package app.databinding;

import android.widget.RelativeLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.py.hichat.R;

/**
 * Concrete binding for a layout with a container and a list. create maps three slots, builds the
 * binding from two of them, tags the root and marks it dirty. Its state is a single dirty flag:
 * invalidateAll sets it to 1 and executeBindings clears it.
 */
public final class LinearRecyclerBinding extends FragmentMuteContactBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.linearContacts, 1);
        sViewIds.put(R.id.contactsRv, 2);
    }

    /**
     * Views are passed in already bound. mDirtyFlags starts at 0 and this constructor does not
     * call invalidateAll, so hasPendingBindings reports false until invalidateAll runs.
     */
    public LinearRecyclerBinding(Object bindingComponent, View root, LinearLayout containerLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, containerLayout, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, and requestRebind runs outside it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never treats a field change as making the binding dirty.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static LinearRecyclerBinding create(View view) {
        // Three slots: the root at 0 and the two ids from sViewIds at 1 and 2.
        final Object[] bindings = mapBindings(null, view, 3, null, LinearRecyclerBinding.sViewIds);
        // Slot 2 becomes containerLayout as a LinearLayout, and slot 1 becomes recyclerView. The
        // layout must hold those types at the ids mapped to those slots, or the cast throws.
        final LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        final RecyclerView recyclerView1 = (RecyclerView) bindings[1];
        final LinearRecyclerBinding binding = new LinearRecyclerBinding(null, view, linearLayout2, recyclerView1);
        // All bits are set only briefly; invalidateAll below replaces them with 1, so the binding
        // reports pending either way.
        binding.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with the binding before invalidation requests a rebind.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
