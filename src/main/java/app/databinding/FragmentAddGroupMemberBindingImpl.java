/*
 * Builds a view binding for a layout whose slot 0 holds a RelativeLayout. create maps 7 slots
 * through VIEW_IDS and passes four of them to SearchListBinding: the EditText at slot 2, the
 * ImageView at slot 3, the RecyclerView at slot 4 and the TextView at slot 6. It then sets the
 * dirty flag, clears the slot 0 tag, attaches the binding to the root and invalidates. As there
 * are no variables, the lock-guarded flag is the only state that executeBindings,
 * hasPendingBindings and invalidateAll act on.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentAddGroupMemberBindingImpl extends SearchListBinding {
    /**
     * Maps each view id to its slot in the mapped views array. Slots run from 1 to 6, with slot 0
     * left out of the map.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Defaults to 0, so hasPendingBindings returns false until invalidateAll is called. The constructor does not call it.
     */
    public long dirtyFlags;

    // View ids mapped to their index in the bound views array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // The highest slot here is 6, which is why create requests 7 slots.
        sparseIntArray.put(2131362465, 1);
        VIEW_IDS.put(2131362139, 2);
        VIEW_IDS.put(2131362357, 3);
        VIEW_IDS.put(2131363123, 4);
        VIEW_IDS.put(2131362589, 5);
        VIEW_IDS.put(2131363507, 6);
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

    public FragmentAddGroupMemberBindingImpl(Object bindingComponent, View root, EditText editText, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, root, editText, imageView, recyclerView, textView);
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
    public static FragmentAddGroupMemberBindingImpl create(View view) {
        // Requests 7 slots, one more than the largest index in VIEW_IDS.
        Object[] bindings = mapBindings(null, view, 7, null, FragmentAddGroupMemberBindingImpl.VIEW_IDS);
        EditText editText = (EditText) bindings[2];
        // Slot 3, not slot 1, is the ImageView handed to the constructor, so the local names give
        // the slot index and not the argument position.
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView1 = (ImageView) bindings[1];
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        RecyclerView recyclerView = (RecyclerView) bindings[4];
        TextView textView = (TextView) bindings[6];
        FragmentAddGroupMemberBindingImpl binding = new FragmentAddGroupMemberBindingImpl(null, view, editText, imageView3, recyclerView, textView);
        // Starts from -1, all bits dirty. invalidateAll below replaces it with 1, and it stays
        // nonzero until executeBindings runs.
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches the binding to the root view's tag once the slot 0 tag is cleared.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
