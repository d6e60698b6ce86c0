package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_bottom_market_group; the market group sheet reads its views by id.
 */
public final class ImageRowBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    public ImageRowBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
    public static ImageRowBinding create(View view) {
        Object[] bindings = mapBindings(null, view, 6, null, ImageRowBinding.viewsWithIds);
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView4 = (ImageView) bindings[4];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        RecyclerView recyclerView = (RecyclerView) bindings[5];
        TextView textView = (TextView) bindings[3];
        // This binding is built from the view and an int alone, and none of the casts
        // above feed it. Those casts still run, so a slot holding a different view
        // type throws ClassCastException here before the binding exists.
        ImageRowBinding binding = new ImageRowBinding(null, view);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
