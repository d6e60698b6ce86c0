/*
 * Builds the verification form binding from an inflated root. mapBindings fills a sixteen-slot
 * array from fifteen view ids, and the constructor casts twelve slots into
 * FragmentPhoneVerifyBinding's fields. invalidateAll leaves the binding dirty until
 * executeBindings clears mDirtyFlags. The three dirty-flag methods share that field under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FragmentPhoneVerifyBindingImpl extends FragmentPhoneVerifyBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Each view id maps to a slot from 1 to 15, and slot 0 holds the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363069, 1);
        sViewsWithIds.put(2131362418, 2);
        sViewsWithIds.put(2131362604, 3);
        sViewsWithIds.put(2131363444, 4);
        sViewsWithIds.put(2131362137, 5);
        sViewsWithIds.put(2131362663, 6);
        sViewsWithIds.put(2131362126, 7);
        sViewsWithIds.put(2131363101, 8);
        sViewsWithIds.put(2131363431, 9);
        sViewsWithIds.put(2131362146, 10);
        sViewsWithIds.put(2131363504, 11);
        sViewsWithIds.put(2131362741, 12);
        sViewsWithIds.put(2131363683, 13);
        sViewsWithIds.put(2131362589, 14);
        sViewsWithIds.put(2131363433, 15);
    }

    public FragmentPhoneVerifyBindingImpl(View root) {
        // 16 equals the root slot plus the fifteen mapped slots.
        this(null, root, mapBindings(null, root, 16, null, sViewsWithIds));
    }

    private FragmentPhoneVerifyBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order: nameEditText comes from slot 7, emailEditText from slot 5
        // and phoneEditText from slot 10. Any edit to sViewsWithIds needs these casts updated to
        // match.
        super(bindingComponent, root, (EditText)bindings[7], (EditText)bindings[5],
                (EditText)bindings[10], (LinearLayout)bindings[3], (LinearLayout)bindings[6],
                (LinearLayout)bindings[12], (RelativeLayout)bindings[1], (RelativeLayout)bindings[8],
                (TextView)bindings[15], (TextView)bindings[4], (TextView)bindings[11],
                (TextView)bindings[13]);
        // hasPendingBindings treats any nonzero value as dirty. invalidateAll below sets it to 1.
        mDirtyFlags = -1L;
        ((RelativeLayout)bindings[0]).setTag(null);
        // Tags the root with this binding so later binding lookups on the view return it.
        setRootTag(root);
        invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        // Uses the same lock as hasPendingBindings and invalidateAll, so a reset cannot interleave
        // with a concurrent dirty mark.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is set.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks the binding dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
