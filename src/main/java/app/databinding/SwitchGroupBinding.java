/*
 * Fills FragmentNotifyMainBinding's panels and switches from a layout mapped into nine slots. The
 * public constructor hands four slots up to the parent, clears slot 0's tag, tags the root with
 * this binding and calls invalidateAll. The dirty flag is its only state, set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.kyleduo.switchbutton.SwitchButton;

import androidx.databinding.ViewDataBinding;

public final class SwitchGroupBinding extends FragmentNotifyMainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363045, 1);
        sViewsWithIds.put(2131363044, 2);
        sViewsWithIds.put(2131363052, 3);
        sViewsWithIds.put(2131362725, 4);
        sViewsWithIds.put(2131363284, 5);
        sViewsWithIds.put(2131363054, 6);
        sViewsWithIds.put(2131362727, 7);
        sViewsWithIds.put(2131363286, 8);
    }

    public long mDirtyFlags = -1L;

    public SwitchGroupBinding(@NonNull View root) {
        // Nine slots are needed: slot 0 plus the eight ids above, which map to slots 1 through 8.
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    // Takes the views of the layout, mapped once by the public constructor
    private SwitchGroupBinding(@NonNull View root, Object[] bindings) {
        // Slot 2 becomes leftPanel and slot 1 rightPanel, the reverse of slot order; slot 5
        // becomes leftSwitch and slot 8 rightSwitch.
        super(null, root, (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[1],
                (SwitchButton) bindings[5],
                (SwitchButton) bindings[8]);
        // Views of the layout that no field keeps
        LinearLayout firstRow = (LinearLayout) bindings[4];
        LinearLayout secondRow = (LinearLayout) bindings[7];
        RelativeLayout firstItem = (RelativeLayout) bindings[3];
        RelativeLayout secondItem = (RelativeLayout) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind comes after the flag is set, since the scheduled pass skips
        // executeBindings while hasPendingBindings reports false.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as handled and stores none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
