/*
 * Builds a view binding for a layout with 14 mapped slots and a RelativeLayout at slot 0. The
 * public constructor maps the views through the static bindViews, which also checks the types of
 * ten slots. The private constructor passes slots 11, 9 and 13 to SwitchRowBinding, clears the
 * slot 0 tag, attaches the binding to the root and invalidates. There are no variables or observed
 * fields, so the lock-guarded dirty flag is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;

public final class SettingsBinding extends SwitchRowBinding {
    /**
     * Maps view ids to slots 1 to 13. Slot 0 has no id entry and is read as the root
     * RelativeLayout.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1, so hasPendingBindings reports pending work before any executeBindings call. The constructor's invalidateAll then sets it
     * to 1.
     */
    public long dirtyFlags = -1L;

    private static Object[] bindViews(View root) {
        // Requests 14 slots, one more than the largest index 13. This runs inside this(...) before
        // any superclass constructor, which is why the method is static.
        Object[] views = mapBindings(null, root, 14, null, VIEW_IDS);
        // Type checks on the bound views that this binding does not keep.
        RecyclerView recyclerView = (RecyclerView) views[12];
        LinearLayout layout1 = (LinearLayout) views[8];
        LinearLayout layout2 = (LinearLayout) views[2];
        LinearLayout layout3 = (LinearLayout) views[5];
        RelativeLayout layout4 = (RelativeLayout) views[10];
        RelativeLayout layout5 = (RelativeLayout) views[7];
        RelativeLayout layout6 = (RelativeLayout) views[1];
        RelativeLayout layout7 = (RelativeLayout) views[4];
        SwitchButton button1 = (SwitchButton) views[3];
        SwitchButton button2 = (SwitchButton) views[6];
        return views;
    }

    // View ids mapped to their index in the bound views array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Entries run in slot order from 1, and the last one is slot 13.
        sparseIntArray.put(2131363052, 1);
        VIEW_IDS.put(2131362725, 2);
        VIEW_IDS.put(2131363284, 3);
        VIEW_IDS.put(2131363054, 4);
        VIEW_IDS.put(2131362727, 5);
        VIEW_IDS.put(2131363286, 6);
        VIEW_IDS.put(2131363051, 7);
        VIEW_IDS.put(2131362724, 8);
        VIEW_IDS.put(2131363283, 9);
        VIEW_IDS.put(2131363045, 10);
        VIEW_IDS.put(2131362625, 11);
        VIEW_IDS.put(2131362626, 12);
        VIEW_IDS.put(2131363456, 13);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public SettingsBinding(View root) {
        // Java needs this(...) first, so the mapping runs as the argument, and the array is passed
        // on without being stored.
        this(root, bindViews(root));
    }

    private SettingsBinding(View root, Object[] views) {
        // Slot 11 goes to the LinearLayout, slot 9 to the SwitchButton and slot 13 to the
        // TextView. Slots 3 and 6 also hold SwitchButtons, so picking the wrong index would still
        // compile.
        super((Object) null, root, (LinearLayout) views[11], (SwitchButton) views[9], (TextView) views[13]);
        ((RelativeLayout) views[0]).setTag((Object) null);
        // The field initializer has already set dirtyFlags to -1 by now. invalidateAll below sets
        // it to 1 and requests a rebind.
        setRootTag(root);
        invalidateAll();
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
