/*
 * Binds a screen made of an included title binding and a frame. create maps the inflated views,
 * wraps the included title and marks everything dirty. executeBindings, hasPendingBindings and
 * invalidateAll each handle this binding's dirtyFlags, then pass the same call on to the title
 * binding. There are no variables of its own, so setVariable returns true for any id and field
 * changes never cause a rebind.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.qy.hailiao.R;

/**
 * Binding for activity_notify_v2: the common_title include in slot 1 and the fragment frame in slot 2.
 */
public final class TitleSwitchBinding extends TitleIncludeBindingBase {
    /**
     * Sized for the three views mapBindings returns: the root at 0, the title include at 1 and the
     * frame at 2.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(3);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Registers common_title under the root (index 0) and binds it into slot 1.
        includes.setIncludes(0, new String[]{"common_title"}, new int[]{1}, new int[]{R.layout.common_title});
    }
    public long dirtyFlags;

    public TitleSwitchBinding(Object bindingComponent, View root, CommonTitleBinding toolbar) {
        super(bindingComponent, root, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending while this binding or the included title still has any.
        return toolbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        toolbar.invalidateAll();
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
    public static TitleSwitchBinding create(View view) {
        Object includes = TitleSwitchBinding.includes;
        Object[] bindings = mapBindings(null, view, 3, TitleSwitchBinding.includes, TitleSwitchBinding.viewsWithIds);
        FrameLayout frameLayout2 = (FrameLayout) bindings[2];
        CommonTitleBinding headerBar1 = (CommonTitleBinding) bindings[1];
        TitleSwitchBinding binding = new TitleSwitchBinding(null, view, headerBar1);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBinding includedHeader = binding.toolbar;
        if (includedHeader != null) {
          // The title becomes a contained binding, so it is bound together with this one.
          binding.setContainedBinding(includedHeader);
        }
        binding.setRootTag(view);
        // Queues the first bind of both this binding and the title.
        binding.invalidateAll();
        return binding;
    }
}
