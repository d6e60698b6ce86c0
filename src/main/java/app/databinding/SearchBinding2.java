package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Its only constructor takes views already found and does not call Y. mDirtyFlags therefore starts
 * at the long default of 0, and X reports false until Y is called.
 */
public final class SearchBinding2 extends EditorBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362991, 1);
        sViewsWithIds.put(2131363162, 2);
        sViewsWithIds.put(2131362353, 3);
        sViewsWithIds.put(2131363424, 4);
        sViewsWithIds.put(2131363582, 5);
        sViewsWithIds.put(2131362123, 6);
        sViewsWithIds.put(2131363123, 7);
        sViewsWithIds.put(2131362589, 8);
        sViewsWithIds.put(2131363505, 9);
        sViewsWithIds.put(2131363657, 10);
    }

    // Clears the dirty flags.
    @Override
    public final void U() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is set.
    @Override
    public final boolean X() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks the binding dirty and requests a rebind.
    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        b0();
    }

    /**
     * Views are handed straight to the parent in the same order; nothing is looked up by id here.
     */
    public SearchBinding2(Object bindingComponent, View root, EditText editText, ImageView imageView,
                          RecyclerView recyclerView, SimpleDraweeView avatarView, TextView titleView,
                          TextView subtitleView) {
        super(bindingComponent, root, editText, imageView, recyclerView, avatarView, titleView, subtitleView);
    }
}
