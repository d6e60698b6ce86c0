/*
 * Binds activity_picture_list. create maps the inflated views into four slots: the root, the
 * included common_title, a TransformationLayout and the list. It then hands the title and the list
 * to RecyclerIncludeBinding. The layout has no variables or observed fields, so this binding's own
 * pending state is one dirty flag. executeBindings, hasPendingBindings and invalidateAll each
 * handle that flag and then pass on to the title's binding.
 */
package databinding;

import android.widget.LinearLayout;
import com.skydoves.transformationlayout.TransformationLayout;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.CommonTitleBinding;
import app.databinding.RecyclerIncludeBinding;
import com.qy.hailiao.R;

/**
 * Binding for activity_picture_list: the common_title include in slot 1, a TransformationLayout
 * in slot 2 and the picture list in slot 3.
 */
public final class PictureListBinding extends RecyclerIncludeBinding {
    public static final IncludedLayouts includes = new IncludedLayouts(4);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 0, the root, includes common_title, whose binding lands in slot 1.
        includes.setIncludes(0, new String[]{"common_title"}, new int[]{1}, new int[]{R.layout.common_title});
    }
    /**
     * Zero when nothing of this binding's own is pending; every read and write holds this
     * binding's lock.
     */
    public long dirtyFlags;

    public PictureListBinding(Object bindingComponent, View root, RecyclerView recyclerView, CommonTitleBinding commonTitle) {
        super(bindingComponent, root, recyclerView, commonTitle);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(commonTitle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With its own flag clear, pending work can only come from the included title.
        return commonTitle.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        commonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is accepted and nothing is stored.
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
    public static PictureListBinding create(View view) {
        Object includes = PictureListBinding.includes;
        // Fills four slots from the tree: 0 the root LinearLayout, 1 the title binding, 2 the
        // TransformationLayout, 3 the list.
        Object[] bindings = mapBindings(null, view, 4, PictureListBinding.includes, PictureListBinding.viewsWithIds);
        RecyclerView recyclerView3 = (RecyclerView) bindings[3];
        CommonTitleBinding headerBar1 = (CommonTitleBinding) bindings[1];
        TransformationLayout transformationLayout2 = (TransformationLayout) bindings[2];
        PictureListBinding binding = new PictureListBinding(null, view, recyclerView3, headerBar1);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBinding includedHeader = binding.commonTitle;
        if (includedHeader != null) {
          // Registering the title as contained ties its rebinding to this binding's.
          binding.setContainedBinding(includedHeader);
        }
        // Tags the root so DataBindingUtil.getBinding finds this binding for the view.
        binding.setRootTag(view);
        // Leaves the flag at 1 and requests a rebind, so the first executeBindings also binds the
        // title.
        binding.invalidateAll();
        return binding;
    }
}
