/*
 * Concrete binding for an apps screen layout. The public constructor maps the inflated tree
 * through sViewsWithIds, and a private one casts the slots into the fields of FragmentAppsBinding.
 * mDirtyFlags starts with all bits set from its initializer, and the constructor's invalidateAll
 * narrows it to 0x1. executeBindings clears it to 0 and does nothing else, since no variables or
 * observed fields exist. Construction runs in order: mapping, then the superclass fields, then
 * root tagging, then invalidation.
 */
package app.databinding;

import android.view.View;

public final class FragmentAppsBindingImpl extends FragmentAppsBinding {

    /**
     * Slot numbers for view ids. Slot 0 is left for the root, so the slots run 1 to 23 and the
     * mapped array needs 24 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362546, 1);
        sViewsWithIds.put(2131361920, 2);
        sViewsWithIds.put(2131363355, 3);
        sViewsWithIds.put(2131363036, 4);
        sViewsWithIds.put(2131362425, 5);
        sViewsWithIds.put(2131362426, 6);
        sViewsWithIds.put(2131362631, 7);
        sViewsWithIds.put(2131363474, 8);
        sViewsWithIds.put(2131362630, 9);
        sViewsWithIds.put(2131363463, 10);
        sViewsWithIds.put(2131362671, 11);
        sViewsWithIds.put(2131363074, 12);
        sViewsWithIds.put(2131362451, 13);
        sViewsWithIds.put(2131362452, 14);
        sViewsWithIds.put(2131362695, 15);
        sViewsWithIds.put(2131363587, 16);
        sViewsWithIds.put(2131362694, 17);
        sViewsWithIds.put(2131363015, 18);
        sViewsWithIds.put(2131362404, 19);
        sViewsWithIds.put(2131362405, 20);
        sViewsWithIds.put(2131362652, 21);
        sViewsWithIds.put(2131363517, 22);
        sViewsWithIds.put(2131362651, 23);
    }

    public FragmentAppsBindingImpl(View root) {
        // collects the layout's views by their binding index
        this(root, mapBindings(null, root, 24, null, sViewsWithIds));
    }
    /**
     * The call to this(...) must come first in the public constructor, so the mapped array is
     * computed in its argument and received here as a parameter.
     */
    private FragmentAppsBindingImpl(View root, Object[] bindings) {
        // Slots are cast in FragmentAppsBinding's parameter order, not slot order: slot 2 comes
        // first, and slot 18 is the first RelativeLayout. If the layout has a different view type
        // at a slot, the cast throws ClassCastException.
        super(null, root,
            ((android.widget.ImageView) bindings[2])
            , ((android.widget.ImageView) bindings[20])
            , ((android.widget.ImageView) bindings[6])
            , ((android.widget.ImageView) bindings[14])
            , ((android.widget.LinearLayout) bindings[9])
            , ((android.widget.LinearLayout) bindings[7])
            , ((android.widget.LinearLayout) bindings[23])
            , ((android.widget.LinearLayout) bindings[21])
            , ((android.widget.LinearLayout) bindings[11])
            , ((android.widget.LinearLayout) bindings[17])
            , ((android.widget.LinearLayout) bindings[15])
            , ((android.widget.RelativeLayout) bindings[18])
            , ((android.widget.RelativeLayout) bindings[4])
            , ((android.widget.RelativeLayout) bindings[12])
            , ((android.widget.TextView) bindings[10])
            , ((android.widget.TextView) bindings[8])
            , ((android.widget.TextView) bindings[22])
            , ((android.widget.TextView) bindings[16])
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view after its plain tag was cleared, so
        // DataBindingUtil.getBinding returns this object for root.
        setRootTag(root);
        // Schedules the first bind pass, which runs executeBindings and clears the flag.
        invalidateAll();
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        // Shares the monitor with hasPendingBindings and executeBindings, so the flag is never read half-written.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // whether a rebind is still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, both the initial all-ones value and the 0x1 set
            // by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Zero means executeBindings ran after the last invalidateAll.
        return false;
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag. With no variables there are no view updates to apply.
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
