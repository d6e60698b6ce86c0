package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.View;
import android.widget.TextView;

import com.py.hichat.custom_view.SmoothCheckBox;

public final class CheckBoxItemBinding extends CheckItemBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362833, 1);
        sViewsWithIds.put(2131361961, 2);
    }

    /**
     * Takes its views directly and never calls invalidateAll. mDirtyFlags keeps its default 0, so hasPendingBindings returns
     * false until invalidateAll is called.
     */
    public CheckBoxItemBinding(Object bindingComponent, View root, SmoothCheckBox checkBox, TextView textTitle) {
        super(bindingComponent, root, checkBox, textTitle);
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
            // Any nonzero value, including the 0x1 from invalidateAll, means pending.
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
    public static CheckBoxItemBinding create(View view) {
        Object[] bindings = mapBindings(null, view, 3, null, CheckBoxItemBinding.sViewsWithIds);
        SmoothCheckBox checkBox2 = (SmoothCheckBox) bindings[2];
        TextView textView1 = (TextView) bindings[1];
        CheckBoxItemBinding binding = new CheckBoxItemBinding(null, view, checkBox2, textView1);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
