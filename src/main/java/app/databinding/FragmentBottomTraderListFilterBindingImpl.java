/*
 * Builds a SliderFormBinding from an inflated root. mapBindings fills a twelve-slot array from
 * eleven view ids. The constructor casts eight of those slots into the parent's title, input,
 * icon, three rows, slider and value fields, and invalidateAll leaves the binding dirty until
 * executeBindings clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.vanniktech.emoji.EmojiEditText;

public final class FragmentBottomTraderListFilterBindingImpl extends SliderFormBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Keys are view ids and values are slots. Slot 0 is reserved for the root LinearLayout
        // that the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362358, 1);
        sViewsWithIds.put(2131362046, 2);
        sViewsWithIds.put(2131362145, 3);
        sViewsWithIds.put(2131362464, 4);
        sViewsWithIds.put(2131362745, 5);
        sViewsWithIds.put(2131362743, 6);
        sViewsWithIds.put(2131362733, 7);
        sViewsWithIds.put(2131363562, 8);
        sViewsWithIds.put(2131363496, 9);
        sViewsWithIds.put(2131363201, 10);
        sViewsWithIds.put(2131361923, 11);
    }

    public FragmentBottomTraderListFilterBindingImpl(View root) {
        // 12 covers the root at slot 0 plus slots 1 to 11.
        this(null, root, mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private FragmentBottomTraderListFilterBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's view types. For example, slot 10 must hold the Slider
        // and slot 3 the EmojiEditText, or a ClassCastException ends construction.
        super(bindingComponent, root, (TextView)bindings[11], (EmojiEditText)bindings[3],
                (ImageView)bindings[1], (LinearLayout)bindings[7], (LinearLayout)bindings[6],
                (LinearLayout)bindings[5], (Slider)bindings[10], (TextView)bindings[9]);
        // hasPendingBindings treats any nonzero value as dirty. invalidateAll below sets it to 1.
        mDirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag(null);
        // Registers this binding on the root view so the same view maps back to it.
        setRootTag(root);
        invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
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
