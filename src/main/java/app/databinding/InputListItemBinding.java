/*
 * Concrete binding for InputListBinding whose public constructor takes views that are already
 * found, so the static create method does the lookup. create fills six slots with mapBindings,
 * casts the views and passes them in, sets the flag, clears the RelativeLayout root's tag, tags
 * the root with the binding and calls invalidateAll. Calling the constructor directly skips all of
 * that and leaves dirtyFlags at 0.
 */
package app.databinding;

import android.widget.RelativeLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class InputListItemBinding extends InputListBinding {

    /**
     * Id-to-slot table for five views at slots 1 to 5; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_INDEXES;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131362465, 1);
        VIEW_INDEXES.put(2131362142, 2);
        VIEW_INDEXES.put(2131362357, 3);
        VIEW_INDEXES.put(2131363129, 4);
        VIEW_INDEXES.put(2131363434, 5);
    }

    /**
     * Defaults to 0 and the constructor does not call invalidateAll. hasPendingBindings reports no pending change until invalidateAll sets
     * 0x1.
     */
    public long dirtyFlags;

    public InputListItemBinding(Object component, View view, EditText searchInput, ImageView clearButton,
            RecyclerView listView, TextView emptyText) {
        super(component, view, searchInput, clearButton, listView, emptyText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    public static InputListItemBinding create(View view) {
        // Six slots: the root at 0 and five indexed views.
        final Object[] bindings = mapBindings(null, view, 6, null, InputListItemBinding.VIEW_INDEXES);
        final EditText editText2 = (EditText) bindings[2];
        final ImageView imageView3 = (ImageView) bindings[3];
        final ImageView imageView1 = (ImageView) bindings[1];
        final RecyclerView recyclerView4 = (RecyclerView) bindings[4];
        final TextView textView5 = (TextView) bindings[5];
        // The constructor takes searchInput, clearButton, listView and emptyText in that order,
        // filled here from slots 2, 3, 4 and 5.
        final InputListItemBinding binding = new InputListItemBinding(null, view, editText2, imageView3,
                recyclerView4, textView5);
        // Sets every bit, matching the bindings built from a view, before invalidateAll narrows
        // the flag to 0x1.
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        // Runs last, so the flag becomes 0x1 and a rebind is requested only after the root tag is
        // in place.
        binding.invalidateAll();
        return binding;
    }
}
