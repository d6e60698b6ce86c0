/*
 * Binds a layout with five identified views to a SearchPanelBinding subclass whose only state of
 * its own is a dirty flag. Views reach the binding through the static create method rather than
 * through the constructor. create maps the views, passes four of them up, tags the root and calls
 * invalidateAll, which sets the flag and schedules a pass; executeBindings clears the flag again.
 */
package app.databinding;

import android.widget.RelativeLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class EditListBinding extends SearchPanelBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362465, 1);
        sViewsWithIds.put(2131362139, 2);
        sViewsWithIds.put(2131362357, 3);
        sViewsWithIds.put(2131363123, 4);
        sViewsWithIds.put(2131363473, 5);
    }

    /**
     * Starts at 0 and the constructor does not call invalidateAll, so hasPendingBindings reports false until invalidateAll runs
     */
    public long mDirtyFlags;

    public EditListBinding(@Nullable Object component, @NonNull View anchor, @Nullable EditText primary, @Nullable ImageView secondary, @Nullable RecyclerView ternary, @Nullable TextView quaternary) {
        super(component, anchor, primary, secondary, ternary, quaternary);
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
        // Accepts any variable id and reports it as handled without storing the value.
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
    public static EditListBinding create(View view) {
        // Six slots are needed: slot 0 plus the five ids above, which map to slots 1 through 5.
        Object[] bindings = mapBindings(null, view, 6, null, EditListBinding.sViewsWithIds);
        EditText editText = (EditText) bindings[2];
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView1 = (ImageView) bindings[1];
        RecyclerView recyclerView = (RecyclerView) bindings[4];
        TextView textView = (TextView) bindings[5];
        // Slots match parameters by this order: slot 2 goes to primary, 3 to secondary, 4 to
        // ternary and 5 to quaternary.
        EditListBinding binding = new EditListBinding(null, view, editText, imageView3, recyclerView, textView);
        // Both -1 and the 1 that invalidateAll writes are nonzero, so hasPendingBindings reports
        // true from here until executeBindings runs.
        binding.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
