/*
 * Concrete binding for the ViewPager layout, built by the static create. create maps the inflated
 * tree into nine slots, casts them, constructs the binding, tags the root and schedules the first
 * bind. One long, mDirtyFlags, guarded by the object's monitor, tracks whether a rebind is
 * pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it. No
 * variables or observed fields exist, so a bind pass leaves the views as they are.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Takes its views as constructor arguments and never calls invalidateAll. mDirtyFlags starts at 0, so hasPendingBindings
 * returns false until invalidateAll runs.
 */
public final class ViewPagerFragmentBinding extends ViewPagerBaseBinding {

    /**
     * Id-to-slot table with entries 1 to 8. Slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363302, 1);
        sViewsWithIds.put(2131362732, 2);
        sViewsWithIds.put(2131361938, 3);
        sViewsWithIds.put(2131363546, 4);
        sViewsWithIds.put(2131363617, 5);
        sViewsWithIds.put(2131362321, 6);
        sViewsWithIds.put(2131362989, 7);
        sViewsWithIds.put(2131362374, 8);
    }

    public ViewPagerFragmentBinding(Object bindingComponent, View root, ImageView imageFirst, ImageView imageSecond,
            ImageView imageThird, RelativeLayout layoutFirst, RelativeLayout layoutSecond, RelativeLayout layoutThird,
            ViewPager viewPager, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, imageFirst, imageSecond, imageThird, layoutFirst, layoutSecond, layoutThird,
                viewPager, titleText, subtitleText);
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the monitor is released. It schedules a later pass that runs
        // executeBindings.
        requestRebind();
    }

    // whether a rebind is still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted, and nothing is stored.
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
    public static ViewPagerFragmentBinding create(View view) {
        Object viewsWithIds = ViewPagerFragmentBinding.sViewsWithIds;
        // 9 is one more than the highest slot, 8, since slot 0 is the root view.
        Object[] bindings = mapBindings(null, view, 9, null, ViewPagerFragmentBinding.sViewsWithIds);
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView8 = (ImageView) bindings[8];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
        RelativeLayout relativeLayout7 = (RelativeLayout) bindings[7];
        // Slot 0 is the root, so layoutThird is the root RelativeLayout itself rather than a
        // child.
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        ViewPager viewPager1 = (ViewPager) bindings[1];
        TextView textView4 = (TextView) bindings[4];
        TextView textView5 = (TextView) bindings[5];
        // Argument order follows ViewPagerBaseBinding's parameters: slot 3 becomes imageFirst,
        // slot 1 the viewPager, and slots 4 and 5 the title and subtitle.
        ViewPagerFragmentBinding binding = new ViewPagerFragmentBinding(null, view, imageView3, imageView6, imageView8,
            relativeLayout2, relativeLayout7, relativeLayout0, viewPager1, textView4, textView5);
        // Sets all 64 bits, the value the Impl classes start with. invalidateAll below replaces it
        // with 0x1, and both count as pending.
        binding.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // After the root's plain tag is cleared, stores this binding on the root so
        // DataBindingUtil.getBinding finds it.
        binding.setRootTag(view);
        // Schedules the first bind pass. hasPendingBindings stays true until executeBindings runs.
        binding.invalidateAll();
        return binding;
    }
}
