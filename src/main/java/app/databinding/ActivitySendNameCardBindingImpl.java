/*
 * Builds a view binding for a layout whose slot 0 holds a RelativeLayout. create asks mapBindings
 * for 9 slots using VIEW_IDS, casts the slots to their widget types and passes five of them to
 * SearchInputBinding. It then sets the dirty flag, clears the slot 0 tag, attaches the binding to
 * the root and invalidates, in that order. The binding declares no variables, so executeBindings
 * only resets the flag. The flag is read and written under the object's own lock, which
 * executeBindings, hasPendingBindings and invalidateAll share.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ActivitySendNameCardBindingImpl extends SearchInputBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 has no id entry, and
     * create reads it as a RelativeLayout.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Defaults to 0, so hasPendingBindings stays false until invalidateAll runs.
     */
    public long dirtyFlags;

    // View ids mapped to their index in the bound views array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slot indexes run from 1 to 8 here, so create asks mapBindings for 9 slots; a new id with
        // a higher slot needs that count raised.
        sparseIntArray.put(2131362546, 1);
        VIEW_IDS.put(2131362330, 2);
        VIEW_IDS.put(2131363355, 3);
        VIEW_IDS.put(2131362465, 4);
        VIEW_IDS.put(2131362141, 5);
        VIEW_IDS.put(2131362357, 6);
        VIEW_IDS.put(2131363123, 7);
        VIEW_IDS.put(2131363616, 8);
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

    public ActivitySendNameCardBindingImpl(Object bindingComponent, View root, EditText editText, ImageView imageView, ImageView imageView1, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, root, editText, imageView, imageView1, recyclerView, textView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static ActivitySendNameCardBindingImpl create(View view) {
        Object viewsWithIds = ActivitySendNameCardBindingImpl.VIEW_IDS;
        // The slot count 9 is one more than the highest index in VIEW_IDS.
        Object[] bindings = mapBindings(null, view, 9, null, ActivitySendNameCardBindingImpl.VIEW_IDS);
        // Each cast checks the widget type at its slot, and a layout change that puts another type
        // there fails here with ClassCastException. The constructor takes slot 5 as the EditText,
        // slots 2 and 6 as the two ImageViews in that order, then slot 7 and slot 8.
        EditText editText5 = (EditText) bindings[5];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView4 = (ImageView) bindings[4];
        LinearLayout linearLayout1 = (LinearLayout) bindings[1];
        RecyclerView recyclerView7 = (RecyclerView) bindings[7];
        TextView textView3 = (TextView) bindings[3];
        TextView textView8 = (TextView) bindings[8];
        ActivitySendNameCardBindingImpl binding = new ActivitySendNameCardBindingImpl(null, view, editText5, imageView2, imageView6, recyclerView7,
            textView8);
        // At -1 every bit reads as dirty. invalidateAll below writes 1, so hasPendingBindings
        // stays true through both steps until executeBindings writes 0.
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view's tag, after the slot 0 tag has been cleared and
        // before invalidateAll asks for a rebind.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
