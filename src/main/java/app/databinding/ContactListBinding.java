package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.py.hichat.R;

/**
 * Views come in ready-made. This class adds only the pending flag and the id table, slots 1 to 9.
 */
public final class ContactListBinding extends RefreshableListBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to 0, unlike the bindings that start at -1, so X is false until the first Y.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.text_view, 2);
        sViewsWithIds.put(R.id.back_image, 3);
        sViewsWithIds.put(R.id.add_image, 4);
        sViewsWithIds.put(R.id.content_frame, 5);
        sViewsWithIds.put(R.id.list_view, 6);
        sViewsWithIds.put(R.id.contact_layout, 7);
        sViewsWithIds.put(R.id.image_view, 8);
        sViewsWithIds.put(R.id.chat_image, 9);
    }
    @Override
    public final void Y() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        b0();
    }

    @Override
    public final boolean X() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void U() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Argument order does not follow slot order (root_layout is slot 1 but is passed last), so
     * match arguments by parameter, not by position.
     */
    public ContactListBinding(Object owner, View root, android.widget.ImageView backImage,
        android.widget.FrameLayout contentFrame, androidx.recyclerview.widget.RecyclerView listView,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout contactLayout,
        android.widget.ImageView addImage, android.widget.ImageView imageView,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
      super(owner, root, backImage, contentFrame, listView, contactLayout, addImage, imageView,
          rootLayout);
    }
}
