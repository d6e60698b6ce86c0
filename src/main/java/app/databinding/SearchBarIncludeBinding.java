/*
 * Data binding for a search bar under an included common_title layout. create maps nine slots,
 * with slot 1 holding the included binding, and passes four views plus the include to
 * EditSearchBinding. It then links the include, tags the root and invalidates. Pending state is
 * this binding's flag or the include's, and executeBindings clears the flag before running the
 * include's bindings.
 */
package app.databinding;

import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.py.hichat.R;

public final class SearchBarIncludeBinding extends EditSearchBinding {
    /**
     * Sized to nine, the same slot count that create passes to mapBindings.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    public static final SparseIntArray sViewIds;
    /**
     * Starts at 0 through the public constructor, which does not invalidate.
     */
    public long mDirtyFlags;

    static {
        // The include tagged "common_title" under the root goes to slot 1, built from
        // R.layout.common_title.
        sIncludes.setIncludes(0, new String[]{"common_title"}, new int[]{1}, new int[]{R.layout.common_title});
        sViewIds = new SparseIntArray();
        // Views found by id fill slots 2 to 8, after the root and the include.
        sViewIds.put(R.id.backImage, 2);
        sViewIds.put(R.id.containerLayout, 3);
        sViewIds.put(R.id.searchEdit, 4);
        sViewIds.put(R.id.searchImage, 5);
        sViewIds.put(R.id.titleLayout, 6);
        sViewIds.put(R.id.titleView, 7);
        sViewIds.put(R.id.uploadImage, 8);
    }

    /**
     * Takes views already located; this path leaves the flag at 0 and registers no contained
     * binding.
     */
    public SearchBarIncludeBinding(Object bindingComponent, View root, EditText editText, ImageView imageView, RelativeLayout containerLayout, CommonTitleBinding commonTitle, TextView titleView) {
        super(bindingComponent, root, editText, imageView, containerLayout, commonTitle, titleView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears this binding's own flag first, then runs the include's bindings.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.commonTitle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flag checked under the lock; the include is asked after the lock is released.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Uses 2 rather than 1 for its own flag, then calls invalidateAll on commonTitle before requestRebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.commonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never treats a field change as making the binding dirty.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static SearchBarIncludeBinding create(View view) {
        Object includes = SearchBarIncludeBinding.sIncludes;
        // Nine slots: the root at 0, the include at 1, and ids at 2 to 8.
        Object[] bindings = mapBindings(null, view, 9, SearchBarIncludeBinding.sIncludes, SearchBarIncludeBinding.sViewIds);
        // By slot, the constructor receives slot 5 as the EditText, slot 6 as the image, slot 0
        // (the root) as the container, slot 1 as the included binding and slot 8 as the title.
        // Each cast must match the widget at that slot.
        EditText editText5 = (EditText) bindings[5];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView6 = (ImageView) bindings[6];
        LinearLayout linearLayout7 = (LinearLayout) bindings[7];
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        CommonTitleBinding headerBar1 = (CommonTitleBinding) bindings[1];
        TextView textView8 = (TextView) bindings[8];
        TextView textView4 = (TextView) bindings[4];
        SearchBarIncludeBinding binding = new SearchBarIncludeBinding(null, view, editText5, imageView6, relativeLayout0,
            headerBar1, textView8);
        // All bits are set briefly, and invalidateAll below replaces them with 2.
        binding.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        ViewDataBinding includedHeader = binding.commonTitle;
        // The included binding can be null. The back-link to its containing binding is then skipped, and
        // no exception is raised for the missing include.
        if (includedHeader != null) {
          binding.setContainedBinding(includedHeader);
        }
        // The root is tagged after the include is linked and before invalidation requests a
        // rebind.
        binding.setRootTag(view);
        // Also invalidates commonTitle, so both report pending work.
        binding.invalidateAll();
        return binding;
    }
}
