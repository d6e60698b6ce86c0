package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.py.hichat.custom_view.SmoothCheckBox;

public final class CheckBoxItemBinding extends CheckItemBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362833, 1);
        sViewsWithIds.put(2131361961, 2);
    }

    /**
     * Takes its views directly and never calls Y. mDirtyFlags keeps its default 0, so X returns
     * false until Y is called.
     */
    public CheckBoxItemBinding(Object bindingComponent, View root, SmoothCheckBox checkBox, TextView textTitle) {
        super(bindingComponent, root, checkBox, textTitle);
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public final void Y() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        b0();
    }

    // whether a rebind is still pending
    @Override
    public final boolean X() {
        synchronized(this) {
            // Any nonzero value, including the 0x1 from Y, means pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public final void U() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
