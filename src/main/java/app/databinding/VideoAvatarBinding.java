/*
 * Binds a 13-slot layout with a RelativeLayout root to ActivityCallOutBinding, handing it six
 * ImageViews, a TextureView, a SimpleDraweeView and a TextView. Views are found once in the public
 * constructor. After construction the only state is the dirty flag, which invalidateAll() raises
 * and executeBindings() clears, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class VideoAvatarBinding extends ActivityCallOutBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so hasPendingBindings() is already true before the constructor's invalidateAll() call; invalidateAll() then sets it to
     * 1.
     */
    public long mDirtyFlags = -1L;

    // view ids and their slots in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363162, 1);
        sViewsWithIds.put(2131362914, 2);
        sViewsWithIds.put(2131362371, 3);
        sViewsWithIds.put(2131363546, 4);
        sViewsWithIds.put(2131362581, 5);
        sViewsWithIds.put(2131362595, 6);
        sViewsWithIds.put(2131362345, 7);
        sViewsWithIds.put(2131362420, 8);
        sViewsWithIds.put(2131362479, 9);
        sViewsWithIds.put(2131362346, 10);
        sViewsWithIds.put(2131362341, 11);
        sViewsWithIds.put(2131362343, 12);
    }

    public VideoAvatarBinding(View root) {
        // 13 covers slot 0 for the root and slots 1 to 12 from the ids above. Running mapBindings
        // inside this(...) makes the array available to super.
        this(root, mapBindings(null, root, 13, null, sViewsWithIds));
    }

    // takes the views already mapped from the layout
    private VideoAvatarBinding(View root, Object[] bindings) {
        // The ImageViews are passed from slots 11, 7, 10, 3, 8 and 9 in that order, so the
        // parent's first ImageView parameter gets slot 11. A cast to the wrong type throws
        // ClassCastException here.
        super(null, root, (ImageView) bindings[11], (ImageView) bindings[7], (ImageView) bindings[10], (ImageView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[9], (TextureView) bindings[2], (SimpleDraweeView) bindings[1], (TextView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }




    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
