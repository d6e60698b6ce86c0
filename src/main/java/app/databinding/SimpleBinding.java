package app.databinding;

import com.py.hichat.R;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Only indices 1 and 2 are mapped; the custom value passes straight through to ContainerBinding.
 */
public final class SimpleBinding extends ContainerBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings() is false until invalidateAll() stores 1.
     */
    public long dirtyFlags;

    // Layout view ids and their index in the mapped views.
    static {
        viewIndexes.put(R.id.titleLayout,1);
        viewIndexes.put(R.id.titleImage,2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public SimpleBinding(Object bindingComponent, int custom, View view) {
        super(bindingComponent, custom, view);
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
    public static SimpleBinding create(View view) {
        Object[] bindings = mapBindings(null, view, 3, null, SimpleBinding.viewIndexes);
        ImageView imageView2 = (ImageView) bindings[2];
        TextView textView1 = (TextView) bindings[1];
        // This constructor takes (null, 0, view) and receives none of the widgets read
        // above. The reads still run and still cast-check indices 1 and 2.
        SimpleBinding binding = new SimpleBinding(null, 0, view);
        binding.dirtyFlags = -1L;
        ((MaterialCardView) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
