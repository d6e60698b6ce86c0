package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.py.hichat.R;

public final class SearchBarIncludeBinding extends EditSearchBinding {
    /**
     * 9 is one more than the highest slot (8). Slot 1 belongs to the common_title include, which
     * is why sViewIds starts at 2.
     */
    public static final Q2.m_2 sIncludes = new Q2.m_2(9);
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        sIncludes.E(0, new String[]{"common_title"}, new int[]{1}, new int[]{R.layout.common_title});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.backImage, 2);
        sViewIds.put(R.id.containerLayout, 3);
        sViewIds.put(R.id.searchEdit, 4);
        sViewIds.put(R.id.searchImage, 5);
        sViewIds.put(R.id.titleLayout, 6);
        sViewIds.put(R.id.titleView, 7);
        sViewIds.put(R.id.uploadImage, 8);
    }

    public SearchBarIncludeBinding(Object bindingComponent, View root, EditText editText, ImageView imageView, RelativeLayout containerLayout, ItemHeaderBinding2 commonTitle, TextView titleView) {
        super(bindingComponent, root, editText, imageView, containerLayout, commonTitle, titleView);
    }

    @Override
    public final void U() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.commonTitle.V();
    }

    /**
     * Checks its own flag under the lock, then asks commonTitle after releasing it, so the nested
     * binding is never called while this lock is held.
     */
    @Override
    public final boolean X() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.commonTitle.X()) {
            return true;
        }
        return false;
    }

    /**
     * Uses 2 rather than 1 for its own flag, then calls Y on commonTitle before b0.
     */
    @Override
    public final void Y() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.commonTitle.Y();
        b0();
    }
}
