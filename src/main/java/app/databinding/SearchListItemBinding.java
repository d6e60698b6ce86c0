package app.databinding;

import android.widget.LinearLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchListItemBinding extends FragmentGroupMemberListBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Has no initializer and the constructor does not call invalidateAll, so hasPendingBindings stays false until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131362465, 1);
        VIEW_IDS.put(2131362142, 2);
        VIEW_IDS.put(2131362357, 3);
        VIEW_IDS.put(2131363129, 4);
    }
    
    /**
     * Sets the flag under the lock and calls requestRebind after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    public SearchListItemBinding(Object bindingComponent, View root, EditText searchField, ImageView searchIcon, RecyclerView recyclerView) { super(bindingComponent, root, searchField, searchIcon, recyclerView); }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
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
    public static SearchListItemBinding create(View view) {
        final Object[] bindings = mapBindings(null, view, 5, null, SearchListItemBinding.VIEW_IDS);
        final EditText editText2 = (EditText) bindings[2];
        final ImageView imageView3 = (ImageView) bindings[3];
        final ImageView imageView1 = (ImageView) bindings[1];
        final RecyclerView recyclerView4 = (RecyclerView) bindings[4];
        final SearchListItemBinding binding = new SearchListItemBinding(null, view, editText2, imageView3,
                recyclerView4);
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
