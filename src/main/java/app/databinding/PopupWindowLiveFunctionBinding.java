package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import android.util.SparseIntArray;
import android.view.View;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PopupWindowLiveFunctionBinding extends PlainBaseBinding {
    // View IDs
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(2131363514, 1);
        VIEW_IDS.put(2131363469, 2);
    }
    
    // Starts at 0 and the constructor never calls invalidateAll, so hasPendingBindings stays false until invalidateAll is called.
    public long mDirtyFlags;

    // Constructor
    public PopupWindowLiveFunctionBinding(Object parentComponent, int localFieldCount, View root) {
        super(parentComponent, localFieldCount, root);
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
    
    // Sets the flag under the lock and calls requestRebind only after releasing it.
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
    public static PopupWindowLiveFunctionBinding create(View view) {
        Object[] bindings = mapBindings(null, view, 3, null, PopupWindowLiveFunctionBinding.VIEW_IDS);
        TextView textView2 = (TextView) bindings[2];
        TextView textView1 = (TextView) bindings[1];
        PopupWindowLiveFunctionBinding binding = new PopupWindowLiveFunctionBinding(null, 0, view);
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
