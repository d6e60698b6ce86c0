package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SwitchPanelBinding3 extends PlainBaseBinding {
    // View IDs
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(2131363514, 1);
        VIEW_IDS.put(2131363469, 2);
    }
    
    // Starts at 0 and the constructor never calls Y, so X stays false until Y is called.
    public long mDirtyFlags;

    // Constructor
    public SwitchPanelBinding3(Object parentComponent, int localFieldCount, View root) {
        super(parentComponent, localFieldCount, root);
    }
    
    @Override
    public final void U() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean X() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    // Sets the flag under the lock and calls b0 only after releasing it.
    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        b0();
    }
}
