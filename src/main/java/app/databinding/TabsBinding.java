package app.databinding;

import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.willy.ratingbar.RotationRatingBar;

/**
 * It has no constructor from a View alone, so mDirtyFlags starts at the long default of 0. hasPendingBindings
 * reports clean for this binding until invalidateAll is called.
 */
public final class TabsBinding extends RatingTabsBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        String[] layouts = new String[] {"common_title"};
        // The included title layout takes slot 1, so the view ids below start at slot 2.
        int[] indexes = new int[] {1};
        int[] layoutIds = new int[] {2131558497};
        // 7 is one more than the highest slot used, 6.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363584, 2);
        sViewsWithIds.put(2131362941, 3);
        sViewsWithIds.put(2131363585, 4);
        sViewsWithIds.put(2131363303, 5);
        sViewsWithIds.put(2131363302, 6);
    }

    // Clears the dirty flags and passes the call on to the included title binding.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // This call runs after the lock is released, so it never runs while this method holds this
        // object's lock.
        executeBindingsOn(includedBinding);
    }

    // Reports whether any dirty flag is set here or in the included binding.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean; the included binding's state then decides the
        // result.
        return includedBinding.hasPendingBindings();
    }

    // Marks this and the included binding dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 2 rather than 1. hasPendingBindings only tests for nonzero, so either value marks the binding
            // dirty.
            mDirtyFlags = 2L;
        }
        // The included binding is marked before requestRebind runs for this one.
        includedBinding.invalidateAll();
        requestRebind();
    }

    public TabsBinding(Object bindingComponent, View root, RotationRatingBar ratingBar, ViewPager2 viewPager,
                       TabLayout tabLayout, CommonTitleBinding includedBinding, TextView firstTextView,
                       TextView secondTextView) {
        super(bindingComponent, root, ratingBar, viewPager, tabLayout, includedBinding, firstTextView, secondTextView);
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
    public static TabsBinding create(View view) {
        Object includes = TabsBinding.sIncludes;
        // The slot count is 7, indices 0 to 6. Slot 1 is the included header, so the includes
        // table is passed.
        Object[] bindings = mapBindings(null, view, 7, TabsBinding.sIncludes, TabsBinding.sViewsWithIds);
        RotationRatingBar ratingBar3 = (RotationRatingBar) bindings[3];
        ViewPager2 pager6 = (ViewPager2) bindings[6];
        TabLayout tabLayout5 = (TabLayout) bindings[5];
        CommonTitleBinding headerBar1 = (CommonTitleBinding) bindings[1];
        TextView textView2 = (TextView) bindings[2];
        TextView textView4 = (TextView) bindings[4];
        TabsBinding binding = new TabsBinding(null, view, ratingBar3, pager6, tabLayout5, headerBar1, textView2,
            textView4);
        // The LinearLayout cast on slot 0 below must match the layout root. The header is linked
        // back only when non-null.
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBinding includedHeader = binding.includedBinding;
        if (includedHeader != null) {
          binding.setContainedBinding(includedHeader);
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
