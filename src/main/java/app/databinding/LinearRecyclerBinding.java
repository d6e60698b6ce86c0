package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.py.hichat.R;

public final class LinearRecyclerBinding extends RecyclerBinding2 {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.linearContacts, 1);
        sViewIds.put(R.id.contactsRv, 2);
    }

    /**
     * Views are passed in already bound. mDirtyFlags starts at 0 and this constructor does not
     * call Y, so X reports false until Y runs.
     */
    public LinearRecyclerBinding(Object bindingComponent, View root, LinearLayout containerLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, containerLayout, recyclerView);
    }

    @Override
    public final void U() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void Y() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        b0();
    }
}
