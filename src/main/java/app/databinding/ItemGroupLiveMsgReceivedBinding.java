/*
 * Wraps a layout with a LinearLayout root and 38 id-mapped views as a PlainBaseBinding that
 * exposes none of them. The mapping fills a 39-slot array, and the private constructor reads only
 * slot 0. The remaining methods keep one dirty flag under the instance lock: invalidateAll()
 * raises it and requests a rebind, and executeBindings() clears it. There are no variables or
 * observed fields to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class ItemGroupLiveMsgReceivedBinding extends PlainBaseBinding {


    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 until the first executeBindings() or invalidateAll(); any nonzero value makes hasPendingBindings() true.
     */
    public long mDirtyFlags = -1L;

    // view ids and their slots in the bindings array
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362998, 1);
        sViewsWithIds.put(2131363538, 2);
        sViewsWithIds.put(2131363539, 3);
        sViewsWithIds.put(2131362669, 4);
        sViewsWithIds.put(2131361961, 5);
        sViewsWithIds.put(2131363154, 6);
        sViewsWithIds.put(2131361956, 7);
        sViewsWithIds.put(2131363549, 8);
        sViewsWithIds.put(2131362473, 9);
        sViewsWithIds.put(2131362997, 10);
        sViewsWithIds.put(2131362601, 11);
        sViewsWithIds.put(2131363437, 12);
        sViewsWithIds.put(2131362354, 13);
        sViewsWithIds.put(2131362700, 14);
        sViewsWithIds.put(2131363164, 15);
        sViewsWithIds.put(2131361958, 16);
        sViewsWithIds.put(2131363551, 17);
        sViewsWithIds.put(2131362458, 18);
        sViewsWithIds.put(2131363596, 19);
        sViewsWithIds.put(2131363599, 20);
        sViewsWithIds.put(2131363165, 21);
        sViewsWithIds.put(2131363718, 22);
        sViewsWithIds.put(2131362393, 23);
        sViewsWithIds.put(2131362634, 24);
        sViewsWithIds.put(2131363481, 25);
        sViewsWithIds.put(2131363641, 26);
        sViewsWithIds.put(2131363537, 27);
        sViewsWithIds.put(2131363373, 28);
        sViewsWithIds.put(2131363162, 29);
        sViewsWithIds.put(2131362265, 30);
        sViewsWithIds.put(2131362692, 31);
        sViewsWithIds.put(2131362438, 32);
        sViewsWithIds.put(2131362792, 33);
        sViewsWithIds.put(2131363104, 34);
        sViewsWithIds.put(2131363168, 35);
        sViewsWithIds.put(2131363676, 36);
        sViewsWithIds.put(2131363572, 37);
        sViewsWithIds.put(2131363540, 38);
    }

    public ItemGroupLiveMsgReceivedBinding(View root) {
        // mapBindings runs in the this(...) argument so the array exists before the superclass
        // constructor. 39 is one root slot plus the 38 ids above; for example, the view whose id
        // is put at 1 lands in bindings[1].
        this(root, mapBindings(null, root, 39, null, sViewsWithIds));
    }

    // takes the views already mapped from the layout
    private ItemGroupLiveMsgReceivedBinding(View root, Object[] bindings) {
        // Unlike the other concrete bindings here, this superclass call receives no views, only
        // null, 0 and the root.
        super(null, 0, root);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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

    /**
     * Sets the flag to 1 while holding the lock, then calls requestRebind() without it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and stores nothing, so no variable can change what this binding
     * shows.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
