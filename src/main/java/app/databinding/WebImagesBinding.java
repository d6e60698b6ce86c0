/*
 * Data binding for a web view screen with three images, passed to
 * ActivityOfficialPostContentBinding. create maps seven slots and builds the binding from four of
 * them, then tags the root and invalidates. Its state is one dirty flag: invalidateAll sets it to
 * 1, and executeBindings clears it.
 */
package app.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.py.hichat.R;

public final class WebImagesBinding extends ActivityOfficialPostContentBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Six ids fill slots 1 to 6; slot 0 is the root.
        sViewIds.put(R.id.tabBarLeft, 1);
        sViewIds.put(R.id.tabBarMiddle, 2);
        sViewIds.put(R.id.tabBarRight, 3);
        sViewIds.put(R.id.tabHiddenLeft, 4);
        sViewIds.put(R.id.tabHiddenMiddle, 5);
        sViewIds.put(R.id.webMast, 6);
    }

    /**
     * Takes views already located and leaves the flag at 0, so hasPendingBindings is false until
     * invalidateAll runs.
     */
    public WebImagesBinding(Object bindingComponent, View root, ImageView imageLeft, ImageView imageCenter, ImageView imageRight, WebView webView) {
        super(bindingComponent, root, imageLeft, imageCenter, imageRight, webView);
    }

    /**
     * Clears the dirty flag, so hasPendingBindings reports false until invalidateAll runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The flag is set under the lock, and requestRebind is called only after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never make this binding dirty.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static WebImagesBinding create(View view) {
        Object viewsWithIds = WebImagesBinding.sViewIds;
        // Seven slots: the root plus six ids.
        Object[] bindings = mapBindings(null, view, 7, null, WebImagesBinding.sViewIds);
        // The superclass receives slots 2, 4 and 5 as the left, center and right images and slot 6
        // as the WebView. Each must match its cast.
        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView4 = (ImageView) bindings[4];
        ImageView imageView5 = (ImageView) bindings[5];
        TextView textView3 = (TextView) bindings[3];
        WebView webView6 = (WebView) bindings[6];
        WebImagesBinding binding = new WebImagesBinding(null, view, imageView2, imageView4, imageView5, webView6);
        // All bits are set briefly, and invalidateAll below replaces them with 1.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root before invalidation requests a rebind.
        binding.setRootTag(view);
        // Leaves the new binding with pending work.
        binding.invalidateAll();
        return binding;
    }
}
