/*
 * Binds a linear layout that includes the common title layout and holds a frame. The static block
 * records the include at slot 1 and the frame id at slot 2. create() maps 3 slots, builds the
 * binding around the included title binding, attaches that binding as a contained binding and
 * invalidates. Each state method also acts on the include. invalidateAll() invalidates it,
 * hasPendingBindings() asks it when this binding is clean, and executeBindings() runs it after
 * clearing this binding's own flag.
 */
package app.databinding;

import com.py.hichat.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

public final class IncludeTitleHolderBinding extends IncludeHolderBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIndexes;
    /**
     * Starts at 0, unlike the other include bindings, so hasPendingBindings() depends on the include until invalidateAll()
     * runs.
     */
    public long dirtyFlags;

    static {
        // 3 matches the slot count create() passes to mapBindings().
        includes = new IncludedLayouts(3);
        // The common title layout is included at index 1.
        String[] layoutNames = new String[]{"common_title"};
        // Includes under the view at index 0, the root, go to slot 1 and use the common_title
        // layout.
        includes.setIncludes(0, layoutNames, new int[]{1}, new int[]{R.layout.common_title});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.titleFrame,2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the included title's pending bindings after this binding's own flag is cleared.
        executeBindingsOn(titleInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        // Checked outside the lock and only when this binding's own flag is clear.
        if (titleInclude.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending, because hasPendingBindings() only tests
            // for zero.
            dirtyFlags = 2L;
        }
        // Invalidates the include before requesting this binding's rebind, so both are dirty when
        // it runs.
        titleInclude.invalidateAll();
        requestRebind();
    }

    public IncludeTitleHolderBinding(Object bindingComponent, View view, CommonTitleBinding titleInclude) {
        super(bindingComponent, view, titleInclude);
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
    public static IncludeTitleHolderBinding create(View view) {
        Object includes = IncludeTitleHolderBinding.includes;
        // Because includes is passed, mapBindings() puts the included layout's binding, not its
        // view, in slot 1.
        Object[] bindings = mapBindings(null, view, 3, IncludeTitleHolderBinding.includes, IncludeTitleHolderBinding.viewIndexes);
        FrameLayout frameLayout2 = (FrameLayout) bindings[2];
        CommonTitleBinding headerBar1 = (CommonTitleBinding) bindings[1];
        IncludeTitleHolderBinding binding = new IncludeTitleHolderBinding(null, view, headerBar1);
        // Overwritten by invalidateAll() below, which stores 2L.
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBinding includedHeader = binding.titleInclude;
        if (includedHeader != null) {
          // Links the include to this binding as its containing parent.
          binding.setContainedBinding(includedHeader);
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
