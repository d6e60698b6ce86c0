package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.willy.ratingbar.RotationRatingBar;

/**
 * It has no constructor from a View alone, so mDirtyFlags starts at the long default of 0. X
 * reports clean for this binding until Y is called.
 */
public final class TabsBinding extends RatingTabsBinding {
    public static final Q2.m_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        String[] layouts = new String[] {"common_title"};
        // The included title layout takes slot 1, so the view ids below start at slot 2.
        int[] indexes = new int[] {1};
        int[] layoutIds = new int[] {2131558497};
        // 7 is one more than the highest slot used, 6.
        sIncludes = new Q2.m_2(7);
        sIncludes.E(0, layouts, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363584, 2);
        sViewsWithIds.put(2131362941, 3);
        sViewsWithIds.put(2131363585, 4);
        sViewsWithIds.put(2131363303, 5);
        sViewsWithIds.put(2131363302, 6);
    }

    // Clears the dirty flags and passes the call on to the included title binding.
    @Override
    public final void U() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // This call runs after the lock is released, so it never runs while this method holds this
        // object's lock.
        includedBinding.V();
    }

    // Reports whether any dirty flag is set here or in the included binding.
    @Override
    public final boolean X() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean; the included binding's state then decides the
        // result.
        return includedBinding.X();
    }

    // Marks this and the included binding dirty and requests a rebind.
    @Override
    public final void Y() {
        synchronized (this) {
            // Sets 2 rather than 1. X only tests for nonzero, so either value marks the binding
            // dirty.
            mDirtyFlags = 2L;
        }
        // The included binding is marked before b0 runs for this one.
        includedBinding.Y();
        b0();
    }

    public TabsBinding(Object bindingComponent, View root, RotationRatingBar ratingBar, ViewPager2 viewPager,
                       TabLayout tabLayout, CommonTitleBinding includedBinding, TextView firstTextView,
                       TextView secondTextView) {
        super(bindingComponent, root, ratingBar, viewPager, tabLayout, includedBinding, firstTextView, secondTextView);
    }
}
