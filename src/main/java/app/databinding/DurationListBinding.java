/*
 * Binds a 13-slot layout to the view fields declared by ChronometerListsBinding. The public
 * constructor walks the root view once with mapBindings, and the private one casts the slots to
 * the parent's field types. The dirty-flag methods only track whether a rebind was requested,
 * since there are no variables or observed fields. Construction ends in invalidateAll(), and
 * executeBindings() then just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DurationListBinding extends ChronometerListsBinding {


    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    // view ids and their slots in the bindings array
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362792, 1);
        sViewsWithIds.put(2131363429, 2);
        sViewsWithIds.put(2131362712, 3);
        sViewsWithIds.put(2131363426, 4);
        sViewsWithIds.put(2131363127, 5);
        sViewsWithIds.put(2131363129, 6);
        sViewsWithIds.put(2131362581, 7);
        sViewsWithIds.put(2131362346, 8);
        sViewsWithIds.put(2131362345, 9);
        sViewsWithIds.put(2131362420, 10);
        sViewsWithIds.put(2131362479, 11);
        sViewsWithIds.put(2131362341, 12);
    }

    public DurationListBinding(View root) {
        // Calling mapBindings inside this(...) lets the array exist before super runs; 13 is the
        // slot count, with slot 0 the root and slots 1 to 12 filled from sViewsWithIds.
        this(root, mapBindings(null, root, 13, null, sViewsWithIds));
    }

    // takes the views already mapped from the layout
    private DurationListBinding(View root, Object[] bindings) {
        // Slot numbers must match the put calls above; for example the Chronometer is slot 1 and
        // subtitleText slot 2. A cast to the wrong type throws ClassCastException during
        // construction.
        super(null, root, (ImageView) bindings[12], (ImageView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[11], (LinearLayout) bindings[3], (Chronometer) bindings[1], (RecyclerView) bindings[5], (RecyclerView) bindings[6], (TextView) bindings[4], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, once setRootTag(root) has run.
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
