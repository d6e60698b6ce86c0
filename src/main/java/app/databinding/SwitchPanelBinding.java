/*
 * Concrete binding for a panel of switches under a RelativeLayout root. The constructor maps
 * seventeen slots and keeps four of them in SwitchPanelBaseBinding fields. It type-checks the
 * rest, including two more SwitchButtons and a RecyclerView. One mDirtyFlags word under
 * synchronized(this) tracks pending work. There are no variables or observable fields, so the
 * rebind that invalidateAll schedules only resets that word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;

import androidx.databinding.ViewDataBinding;

public final class SwitchPanelBinding
        extends SwitchPanelBaseBinding
{

    /**
     * Holds sixteen ids for slots 1 to 16; slot 0 is the root.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(2131363052, 1);
        sViewIdMap.put(2131362725, 2);
        sViewIdMap.put(2131363284, 3);
        sViewIdMap.put(2131363054, 4);
        sViewIdMap.put(2131362727, 5);
        sViewIdMap.put(2131363286, 6);
        sViewIdMap.put(2131363051, 7);
        sViewIdMap.put(2131362724, 8);
        sViewIdMap.put(2131363283, 9);
        sViewIdMap.put(2131363053, 10);
        sViewIdMap.put(2131362726, 11);
        sViewIdMap.put(2131363285, 12);
        sViewIdMap.put(2131363045, 13);
        sViewIdMap.put(2131362625, 14);
        sViewIdMap.put(2131362626, 15);
        sViewIdMap.put(2131363456, 16);
    }

    public SwitchPanelBinding(View viewRoot) {
        // Uses seventeen slots: the root plus sixteen mapped ones. For example, the id mapped to 9
        // lands in bindings[9] and becomes primarySwitch, and slot 12 becomes secondarySwitch.
        this(viewRoot, mapBindings(null, viewRoot, 17, null, sViewIdMap));
    }

    private SwitchPanelBinding(View viewRoot, Object[] bindings) {
        super(null, viewRoot,
                ((LinearLayout) bindings[14]),
                ((SwitchButton) bindings[9]),
                ((SwitchButton) bindings[12]),
                ((TextView) bindings[16]));
        // Tagged views that are only type-checked, not stored.
        RecyclerView recyclerAt15 = (RecyclerView) bindings[15];
        // A null slot passes these casts; only a present view of another type throws
        // ClassCastException, which stops construction.
        LinearLayout layoutAt8 = (LinearLayout) bindings[8];
        LinearLayout layoutAt2 = (LinearLayout) bindings[2];
        LinearLayout layoutAt11 = (LinearLayout) bindings[11];
        LinearLayout layoutAt5 = (LinearLayout) bindings[5];
        RelativeLayout relativeAt13 = (RelativeLayout) bindings[13];
        RelativeLayout relativeAt7 = (RelativeLayout) bindings[7];
        RelativeLayout relativeAt1 = (RelativeLayout) bindings[1];
        RelativeLayout relativeAt10 = (RelativeLayout) bindings[10];
        RelativeLayout relativeAt4 = (RelativeLayout) bindings[4];
        SwitchButton switchAt3 = (SwitchButton) bindings[3];
        SwitchButton switchAt6 = (SwitchButton) bindings[6];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(viewRoot);
        // Runs last, so the first rebind is scheduled after all fields are set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and discards the value, so setting one never changes the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
