package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views come in as constructor arguments and invalidateAll is not called here. mDirtyFlags stays 0, so hasPendingBindings is
 * false until invalidateAll runs.
 */
public final class SearchFragmentBinding extends FragmentGroupInviteBinding {

    /**
     * Six keys map to slots 1 to 6; an array built from this map needs at least 7 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362465, 1);
        sViewsWithIds.put(2131362139, 2);
        sViewsWithIds.put(2131362357, 3);
        sViewsWithIds.put(2131363123, 4);
        sViewsWithIds.put(2131362589, 5);
        sViewsWithIds.put(2131363507, 6);
    }

    public SearchFragmentBinding(Object bindingComponent, View root, EditText editText, ImageView imageView,
            RecyclerView recyclerView, TextView textView) {
        // Forwards in the base order: editText, imageView, recyclerView, textView.
        super(bindingComponent, root, editText, imageView, recyclerView, textView);
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // whether a rebind is still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    public long mDirtyFlags;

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
    public static SearchFragmentBinding create(View view) {
        final Object[] bindings = mapBindings(null, view, 7, null, SearchFragmentBinding.sViewsWithIds);
        final EditText editText2 = (EditText) bindings[2];
        final ImageView imageView3 = (ImageView) bindings[3];
        final ImageView imageView1 = (ImageView) bindings[1];
        final LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        final RecyclerView recyclerView4 = (RecyclerView) bindings[4];
        final TextView textView6 = (TextView) bindings[6];
        final SearchFragmentBinding binding = new SearchFragmentBinding(null, view, editText2, imageView3,
                recyclerView4, textView6);
        binding.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
