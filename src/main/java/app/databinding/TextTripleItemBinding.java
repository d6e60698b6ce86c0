/*
 * Binds a LinearLayout row of three text views to the title, subtitle and footer fields of
 * ThreeTextBinding. create maps the inflated tree into four slots, with the root at 0 and the
 * texts at 1 to 3 in VIEW_IDS order, and passes the texts to the constructor in that order. It
 * then attaches the binding to the root and marks it dirty. The only state is a dirty flag guarded
 * by the object's lock: invalidateAll sets it and executeBindings clears it without touching the
 * views.
 */
package app.databinding;

import android.widget.LinearLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class TextTripleItemBinding extends ThreeTextBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at 0 and the constructor does not call invalidateAll, so the binding reads as clean until invalidateAll is
     * called.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131363422, 1);
        VIEW_IDS.put(2131363591, 2);
        VIEW_IDS.put(2131363592, 3);
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    public TextTripleItemBinding(Object bindingComponent, View root, TextView titleText, TextView subtitleText, TextView footerText) { super(bindingComponent, root, titleText, subtitleText, footerText); }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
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
    public static TextTripleItemBinding create(View view) {
        // Four slots cover the root plus the three ids in VIEW_IDS; an id that is not found leaves
        // its slot null, and the null passes through the casts below.
        Object[] bindings = mapBindings(null, view, 4, null, TextTripleItemBinding.VIEW_IDS);
        TextView textView1 = (TextView) bindings[1];
        TextView textView2 = (TextView) bindings[2];
        TextView textView3 = (TextView) bindings[3];
        TextTripleItemBinding binding = new TextTripleItemBinding(null, view, textView1, textView2, textView3);
        // invalidateAll below overwrites this with 1; both values count as pending.
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
