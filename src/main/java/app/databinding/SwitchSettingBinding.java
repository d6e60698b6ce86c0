/*
 * Concrete binding for a settings row layout with a switch. The public constructor maps the
 * inflated tree through sViewsWithIds, and the private one casts four slots into
 * SwitchItemBinding's fields. mDirtyFlags is guarded by the object's monitor: it is 0x1 after
 * invalidateAll and 0 after executeBindings. No variables or observed fields exist.
 */
package app.databinding;

import android.view.View;

public final class SwitchSettingBinding extends SwitchItemBinding {

    /**
     * Slots 1 to 6. With slot 0 for the root, the mapped array has 7 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362987, 1);
        sViewsWithIds.put(2131362333, 2);
        sViewsWithIds.put(2131363271, 3);
        sViewsWithIds.put(2131363100, 4);
        sViewsWithIds.put(2131363089, 5);
        sViewsWithIds.put(2131363450, 6);
    }

    public SwitchSettingBinding(View root) {
        // collects the layout's views by their binding index
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private SwitchSettingBinding(View root, Object[] bindings) {
        // Slots 5 and 4 fill the two RelativeLayout parameters, slot 3 the SwitchButton and slot 6
        // the TextView.
        super(null, root,
            ((android.widget.RelativeLayout) bindings[5])
            , ((android.widget.RelativeLayout) bindings[4])
            , ((com.kyleduo.switchbutton.SwitchButton) bindings[3])
            , ((android.widget.TextView) bindings[6])
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root after its plain tag is cleared, so
        // DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings reports pending right after construction.
        invalidateAll();
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // whether a rebind is still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
