/*
 * Concrete binding for a group settings screen whose root is a ScrollView. The public constructor
 * maps the inflated tree into 35 slots with sViewsWithIds, and the private one casts 27 slots into
 * DetailBinding's fields. The dirty flag is one long guarded by the object's monitor.
 * invalidateAll sets it to 0x1 and schedules a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports any nonzero value as pending. There are no variables or observed
 * fields, so a bind pass changes no view.
 */
package app.databinding;

import android.view.View;

public final class FragmentGroupFunctionBindingImpl extends DetailBinding {

    /**
     * Id-to-slot table with entries 1 through 34. Slot 0 is the ScrollView root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363162, 1);
        sViewsWithIds.put(2131361956, 2);
        sViewsWithIds.put(2131363549, 3);
        sViewsWithIds.put(2131363511, 4);
        sViewsWithIds.put(2131363506, 5);
        sViewsWithIds.put(2131362619, 6);
        sViewsWithIds.put(2131363467, 7);
        sViewsWithIds.put(2131363043, 8);
        sViewsWithIds.put(2131363268, 9);
        sViewsWithIds.put(2131363082, 10);
        sViewsWithIds.put(2131362574, 11);
        sViewsWithIds.put(2131362591, 12);
        sViewsWithIds.put(2131363105, 13);
        sViewsWithIds.put(2131363103, 14);
        sViewsWithIds.put(2131363081, 15);
        sViewsWithIds.put(2131363012, 16);
        sViewsWithIds.put(2131362415, 17);
        sViewsWithIds.put(2131362412, 18);
        sViewsWithIds.put(2131362391, 19);
        sViewsWithIds.put(2131362995, 20);
        sViewsWithIds.put(2131363086, 21);
        sViewsWithIds.put(2131362356, 22);
        sViewsWithIds.put(2131363013, 23);
        sViewsWithIds.put(2131363010, 24);
        sViewsWithIds.put(2131362673, 25);
        sViewsWithIds.put(2131363556, 26);
        sViewsWithIds.put(2131362384, 27);
        sViewsWithIds.put(2131363011, 28);
        sViewsWithIds.put(2131362648, 29);
        sViewsWithIds.put(2131363510, 30);
        sViewsWithIds.put(2131362400, 31);
        sViewsWithIds.put(2131363058, 32);
        sViewsWithIds.put(2131362992, 33);
        sViewsWithIds.put(2131363023, 34);
    }

    /**
     * Takes an already inflated root. The whole setup, including root tagging and the first
     * invalidate, happens during construction.
     */
    public FragmentGroupFunctionBindingImpl(View root) {
        // collects the layout's views by their binding index
        this(root, mapBindings(null, root, 35, null, sViewsWithIds));
    }
    /**
     * Receives the array built by mapBindings, because the public constructor can only compute it
     * inside the this(...) call.
     */
    private FragmentGroupFunctionBindingImpl(View root, Object[] bindings) {
        // Arguments follow DetailBinding's parameter order. The thirteen RelativeLayouts come from
        // slots 33, 20, 24, 28, 16, 23, 34, 32, 15, 10, 21, 14 and 13, in that order. Swapping two
        // of them compiles but binds the wrong views, and a cast to a type the layout lacks at
        // that slot throws ClassCastException.
        super(null, root,
            ((androidx.cardview.widget.CardView) bindings[2])
            , ((android.widget.ImageView) bindings[27])
            , ((android.widget.TextView) bindings[19])
            , ((com.facebook.drawee.view.SimpleDraweeView) bindings[17])
            , ((android.widget.LinearLayout) bindings[11])
            , ((android.widget.LinearLayout) bindings[12])
            , ((android.widget.LinearLayout) bindings[6])
            , ((android.widget.RelativeLayout) bindings[33])
            , ((android.widget.RelativeLayout) bindings[20])
            , ((android.widget.RelativeLayout) bindings[24])
            , ((android.widget.RelativeLayout) bindings[28])
            , ((android.widget.RelativeLayout) bindings[16])
            , ((android.widget.RelativeLayout) bindings[23])
            , ((android.widget.RelativeLayout) bindings[34])
            , ((android.widget.RelativeLayout) bindings[32])
            , ((android.widget.RelativeLayout) bindings[15])
            , ((android.widget.RelativeLayout) bindings[10])
            , ((android.widget.RelativeLayout) bindings[21])
            , ((android.widget.RelativeLayout) bindings[14])
            , ((android.widget.RelativeLayout) bindings[13])
            , ((com.facebook.drawee.view.SimpleDraweeView) bindings[1])
            , ((com.kyleduo.switchbutton.SwitchButton) bindings[9])
            , ((android.widget.TextView) bindings[5])
            , ((android.widget.TextView) bindings[30])
            , ((android.widget.TextView) bindings[4])
            , ((com.vanniktech.emoji.EmojiTextView) bindings[3])
            , ((android.widget.TextView) bindings[26])
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // The ScrollView's plain tag was just cleared. This stores the binding on the root so
        // DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Field initializers have already run, so mDirtyFlags goes from all ones to 0x1 and hasPendingBindings
        // still reports pending.
        invalidateAll();
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released. ViewDataBinding schedules executeBindings for a later
        // pass.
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
        // Zero means executeBindings has run since the last invalidateAll.
        return false;
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        // Takes the same lock as invalidateAll and hasPendingBindings, so a clear and a mark never interleave.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never marks anything dirty.
        return false;
    }
}
