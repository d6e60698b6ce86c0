package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike most concrete bindings here it has no root-only constructor; the views come straight from
 * the caller.
 */
public final class CoordinatorBinding extends ContainerBinding2 {


    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at the Java default of 0, so X() is false until Y() runs.
     */
    public long mDirtyFlags;

    // view ids and their slots in the bindings array
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363154, 1);
        sViewsWithIds.put(2131362997, 2);
        sViewsWithIds.put(2131362601, 3);
        sViewsWithIds.put(2131363437, 4);
        sViewsWithIds.put(2131363537, 5);
    }

    public CoordinatorBinding(Object _bindingComponent, View root, ViewGroup dialogContainer) {
        super(_bindingComponent, root, dialogContainer);
    }




    @Override
    public final void U() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag is set while holding the lock, and b0() runs only after the lock is released.
     */
    @Override
    public final void Y() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        b0();
    }
}
