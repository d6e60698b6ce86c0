package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.py.hichat.R;

public final class RecyclerTitleIncludeBinding extends RecyclerIncludeBinding {
    /**
     * 4 is one more than the highest slot (3). Slot 1 is taken by the common_title include, so the
     * map starts at 2.
     */
    public static final Q2.m_2 sIncludes = new Q2.m_2(4);
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        sIncludes.E(0, new String[]{"common_title"}, new int[]{1}, new int[]{R.layout.common_title});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.transformationLayout, 2);
        sViewIds.put(R.id.linearBody, 3);
    }

    public RecyclerTitleIncludeBinding(Object bindingComponent, View root, RecyclerView recyclerView, ItemHeaderBinding2 commonTitle) {
        super(bindingComponent, root, recyclerView, commonTitle);
    }

    /**
     * Clears only this binding's flag; commonTitle is then passed to V rather than U.
     */
    @Override
    public final void U() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.commonTitle.V();
    }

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

    @Override
    public final void Y() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.commonTitle.Y();
        b0();
    }
}
