package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Only indices 1 and 2 are mapped; the custom value passes straight through to ContainerBinding.
 */
public final class SimpleBinding extends ContainerBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at 0, so X() is false until Y() stores 1.
     */
    public long dirtyFlags;

    // Layout view ids and their index in the mapped views.
    static {
        viewIndexes.put(R.id.titleLayout,1);
        viewIndexes.put(R.id.titleImage,2);
    }

    @Override
    public final void U() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        b0();
    }

    public SimpleBinding(Object bindingComponent, int custom, View view) {
        super(bindingComponent, custom, view);
    }
}
