package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds a settings layout with a LinearLayout root. The 21 views found by id go to FragmentContactFunctionBinding
 * as typed fields.
 */
public final class SettingsSwitchBinding extends FragmentContactFunctionBinding {

    /**
     * Maps ids to slots 1 to 21. Slot 0 is left for the root.
     */
    public static final SparseIntArray VIEW_INDEXES;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131362619, 1);
        VIEW_INDEXES.put(2131363467, 2);
        VIEW_INDEXES.put(2131363043, 3);
        VIEW_INDEXES.put(2131363268, 4);
        VIEW_INDEXES.put(2131363082, 5);
        VIEW_INDEXES.put(2131363081, 6);
        VIEW_INDEXES.put(2131362594, 7);
        VIEW_INDEXES.put(2131363105, 8);
        VIEW_INDEXES.put(2131363103, 9);
        VIEW_INDEXES.put(2131362995, 10);
        VIEW_INDEXES.put(2131363086, 11);
        VIEW_INDEXES.put(2131362356, 12);
        VIEW_INDEXES.put(2131362600, 13);
        VIEW_INDEXES.put(2131363035, 14);
        VIEW_INDEXES.put(2131362331, 15);
        VIEW_INDEXES.put(2131363545, 16);
        VIEW_INDEXES.put(2131362988, 17);
        VIEW_INDEXES.put(2131362335, 18);
        VIEW_INDEXES.put(2131363404, 19);
        VIEW_INDEXES.put(2131362982, 20);
        VIEW_INDEXES.put(2131362999, 21);
    }

    /**
     * All bits are set at start, so hasPendingBindings is true until executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public SettingsSwitchBinding(View view) {
        // 21 ids plus the root give the 22 slots. Raise this for any new id.
        this(view, mapBindings(null, view, 22, null, VIEW_INDEXES));
    }

    // Views are looked up first, then handed to the base constructor
    private SettingsSwitchBinding(View view, Object[] mapped) {
        // Order follows the FragmentContactFunctionBinding parameters, not slot numbers. For example, the
        // SwitchButton comes from slot 4 although it follows slot 8.
        super(null, view, (ImageView) mapped[15], (ImageView) mapped[18], (LinearLayout) mapped[7],
                (LinearLayout) mapped[13], (LinearLayout) mapped[1], (RelativeLayout) mapped[20],
                (RelativeLayout) mapped[17], (RelativeLayout) mapped[10], (RelativeLayout) mapped[21],
                (RelativeLayout) mapped[14], (RelativeLayout) mapped[3], (RelativeLayout) mapped[6],
                (RelativeLayout) mapped[5], (RelativeLayout) mapped[11], (RelativeLayout) mapped[9],
                (RelativeLayout) mapped[8], (SwitchButton) mapped[4], (TextView) mapped[19],
                (TextView) mapped[16]);
        ((LinearLayout) mapped[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Narrows the flag to 0x1 before requestRebind is called.
            dirtyFlags = 0x1L;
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
