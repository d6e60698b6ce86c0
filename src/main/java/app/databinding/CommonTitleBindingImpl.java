/*
 * Builds the common_title binding and tracks whether it needs a rebind. create maps the inflated
 * view into three slots, passes them to the base holder and marks the binding dirty. dirtyFlags is
 * the only state: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it to
 * 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for common_title, the title bar that other layouts include: back icon, root layout and title.
 */
public final class CommonTitleBindingImpl extends CommonTitleBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Is 0 after the public constructor. create sets it to -1, then invalidateAll sets it to 1, so
     * a freshly created binding reports pending work until executeBindings runs.
     */
    public long dirtyFlags;

    public CommonTitleBindingImpl(Object bindingComponent, View root, ImageView iconImage, RelativeLayout contentLayout, TextView labelText) {
        super(bindingComponent, root, iconImage, contentLayout, labelText);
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
        // Accepts any variable id and stores nothing.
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
    public static CommonTitleBindingImpl create(View view) {
        // Three slots: 0 is the root RelativeLayout, 1 the icon and 2 the label. Each cast must
        // match the view type in that slot, or this throws ClassCastException.
        Object[] bindings = mapBindings(null, view, 3, null, CommonTitleBindingImpl.viewsWithIds);
        ImageView imageView = (ImageView) bindings[1];
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        TextView textView = (TextView) bindings[2];
        CommonTitleBindingImpl binding = new CommonTitleBindingImpl(null, view, imageView, rootLayout, textView);
        binding.dirtyFlags = -1L;
        // The root is passed in as contentLayout, so this clears the root view's own tag.
        binding.contentLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
