/*
 * Binds a layout around a ViewPager with three images, held by ViewPagerBindingBase. create() maps
 * the view tree into 6 slots and passes four of them to the constructor. It then clears the root's
 * tag, registers the binding on the root and invalidates it. With no variables or observed fields,
 * dirtyFlags is the only binding state.
 */
package app.databinding;

import com.py.hichat.R;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

public final class PagerBinding extends ViewPagerBindingBase {
    /**
     * Five ids take slots 1 to 5, and slot 0 is the root, whose tag create() clears.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at 0; hasPendingBindings() stays false until invalidateAll() sets 1, and executeBindings() returns it to 0.
     */
    public long dirtyFlags;

    // Layout view ids and their index in the mapped views.
    static {
        viewIndexes.put(R.id.spinnerImage,1);
        viewIndexes.put(R.id.pagerTopImage,2);
        viewIndexes.put(R.id.queryEdit,3);
        viewIndexes.put(R.id.indexImage,4);
        viewIndexes.put(R.id.pagerBottomImage,5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written into the views, so clearing the flag ends the rebind.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that hasPendingBindings() reads under.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public PagerBinding(Object bindingComponent, View view, ImageView bottomImage, ImageView indexImage, ImageView spinnerImage, ViewPager pagerLayout) {
        super(bindingComponent, view, bottomImage, indexImage, spinnerImage, pagerLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value.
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
    public static PagerBinding create(View view) {
        Object viewsWithIds = PagerBinding.viewIndexes;
        // 6 slots hold the root plus the five ids.
        Object[] bindings = mapBindings(null, view, 6, null, PagerBinding.viewIndexes);
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView5 = (ImageView) bindings[5];
        ImageView imageView4 = (ImageView) bindings[4];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        ViewPager viewPager1 = (ViewPager) bindings[1];
        // The arguments follow the constructor's order: bottomImage, indexImage, spinnerImage,
        // then the pager.
        PagerBinding binding = new PagerBinding(null, view, imageView3, imageView5, imageView4, viewPager1);
        // Overwritten with 1L by invalidateAll() below.
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        // Called last so the binding is complete before its first rebind.
        binding.invalidateAll();
        return binding;
    }
}
