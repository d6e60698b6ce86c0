package app.databinding;

import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.py.hichat.util.ZoomableDraweeView;

/**
 * Built only from views passed in. The constructor neither looks views up nor calls invalidateAll, so
 * mDirtyFlags starts at the long default of 0 and hasPendingBindings returns false until invalidateAll runs.
 */
public final class ImageViewerBinding extends ZoomImageBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363162, 1);
        sViewsWithIds.put(2131362546, 2);
        sViewsWithIds.put(2131362330, 3);
        sViewsWithIds.put(2131362374, 4);
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is set.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks the binding dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The three views go to the parent in the same order. leftImageView and rightImageView share a
     * type, so they must not be swapped.
     */
    public ImageViewerBinding(Object bindingComponent, View root, ImageView leftImageView, ImageView rightImageView,
                              ZoomableDraweeView zoomImageView) {
        super(bindingComponent, root, leftImageView, rightImageView, zoomImageView);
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
    public static ImageViewerBinding create(View view) {
        Object viewsWithIds = ImageViewerBinding.sViewsWithIds;
        // The slot count is 5, indices 0 to 4. Slot 1 is the ZoomableDraweeView.
        Object[] bindings = mapBindings(null, view, 5, null, ImageViewerBinding.sViewsWithIds);
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView4 = (ImageView) bindings[4];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        ZoomableDraweeView zoomableView1 = (ZoomableDraweeView) bindings[1];
        ImageViewerBinding binding = new ImageViewerBinding(null, view, imageView3, imageView4, zoomableView1);
        // The RelativeLayout cast on slot 0 below must match the layout root.
        binding.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
