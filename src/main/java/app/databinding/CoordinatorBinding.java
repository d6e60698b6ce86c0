package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike most concrete bindings here it has no root-only constructor; the views come straight from
 * the caller.
 */
public final class CoordinatorBinding extends MessageContainerBinding {


    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at the Java default of 0, so hasPendingBindings() is false until invalidateAll() runs.
     */
    public long mDirtyFlags;

    // view ids and their slots in the bindings array
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363154, 1);
        sViewsWithIds.put(2131362997, 2);
        sViewsWithIds.put(2131362601, 3);
        sViewsWithIds.put(2131363437, 4);
        sViewsWithIds.put(2131363537, 5);
    }

    public CoordinatorBinding(Object _bindingComponent, View root, ViewGroup dialogContainer) {
        super(_bindingComponent, root, dialogContainer);
    }




    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag is set while holding the lock, and requestRebind() runs only after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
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
    public static CoordinatorBinding create(View view) {
        Object[] bindings = mapBindings(null, view, 6, null, CoordinatorBinding.sViewsWithIds);
        LinearLayout linearLayout3 = (LinearLayout) bindings[3];
        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        SimpleDraweeView draweeView1 = (SimpleDraweeView) bindings[1];
        TextView textView4 = (TextView) bindings[4];
        TextView textView5 = (TextView) bindings[5];
        CoordinatorBinding binding = new CoordinatorBinding(null, view, linearLayout0);
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(2131362048, binding);
        binding.invalidateAll();
        return binding;
    }
}
