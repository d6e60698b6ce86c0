package app.databinding;

import android.widget.TextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_bottom_group_reply: a label in slot 1 and an image in slot 2.
 */
public final class ImageLayoutBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView imageView;
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public ImageLayoutBinding(Object bindingComponent, View root, ImageView imageView, LinearLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
    public static ImageLayoutBinding create(View view) {
        Object[] bindings = mapBindings(null, view, 3, null, ImageLayoutBinding.viewsWithIds);
        ImageView imageView = (ImageView) bindings[2];
        // In this layout the root is a LinearLayout that is also the binding's
        // rootLayout field. Clearing binding.rootLayout's tag below therefore clears
        // slot 0.
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        TextView textView = (TextView) bindings[1];
        ImageLayoutBinding binding = new ImageLayoutBinding(null, view, imageView, rootLayout);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
