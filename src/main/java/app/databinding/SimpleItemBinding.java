/*
 * Binding built through the static create method for a layout holding a DecoratedBarcodeView, a
 * ConstraintLayout, an ImageView and a TextView. create maps the views, checks their types by
 * casting, builds the binding from the root alone, clears slot 0's tag, tags the root and calls
 * invalidateAll. The binding's only state is a dirty flag that executeBindings clears.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleItemBinding extends PlainBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361901, 1);
        sViewsWithIds.put(2131362546, 2);
        sViewsWithIds.put(2131362330, 3);
        sViewsWithIds.put(2131363355, 4);
    }

    /**
     * Starts at 0, and nothing here sets it before invalidateAll is called, so hasPendingBindings reports false until then
     */
    public long mDirtyFlags;

    /**
     * Only forwards to PlainBaseBinding; a binding made here without create skips the tagging and
     * the invalidateAll call.
     */
    public SimpleItemBinding(Object component, int fieldCount, View root) {
        super(component, fieldCount, root);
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
        // The flag is set before requestRebind because the scheduled pass skips executeBindings
        // when hasPendingBindings reports false.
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
    public static SimpleItemBinding create(View view) {
        Object viewsWithIds = SimpleItemBinding.sViewsWithIds;
        // Five slots are needed: slot 0 plus the four ids in sViewsWithIds, which map to slots 1
        // to 4.
        Object[] bindings = mapBindings(null, view, 5, null, SimpleItemBinding.sViewsWithIds);
        DecoratedBarcodeView barcodeView1 = (DecoratedBarcodeView) bindings[1];
        ImageView imageView3 = (ImageView) bindings[3];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        TextView textView4 = (TextView) bindings[4];
        // The mapped views are not handed to the binding; it receives only the root view and a
        // zero.
        SimpleItemBinding binding = new SimpleItemBinding(null, 0, view);
        binding.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
