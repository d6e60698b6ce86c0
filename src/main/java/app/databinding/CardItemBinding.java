/*
 * Binds the card item layout to ProfileCardBindingBase. create() maps the inflated view tree into
 * an array using the slots in viewIndexes, passes the typed views to the constructor, clears the
 * root's tag, registers the binding on the root and invalidates it. No variables or observed
 * fields are bound, so dirtyFlags is the only binding state. invalidateAll() sets it,
 * hasPendingBindings() reads it and executeBindings() clears it, each under the binding's own
 * monitor.
 */
package app.databinding;

import com.py.hichat.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public final class CardItemBinding extends ProfileCardBindingBase {
    /**
     * Filled once by the static block and shared by all instances; mapBindings() uses it to put
     * each tagged view into its slot. Slot 0 is left for the root, whose tag create() clears.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Defaults to 0, so hasPendingBindings() is false until invalidateAll() sets it to 1.
     */
    public long dirtyFlags;

    // Layout view ids and their index in the mapped views.
    static {
        viewIndexes.put(R.id.topImage,1);
        viewIndexes.put(R.id.linearLayout,2);
        viewIndexes.put(R.id.cardView,3);
        viewIndexes.put(R.id.bottomImage,4);
        viewIndexes.put(R.id.cardImage,5);
        viewIndexes.put(R.id.nicknameText,6);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind, because no variables are bound and nothing is
        // written into the views.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the lock is released; the base class schedules the rebind.
        requestRebind();
    }

    public CardItemBinding(Object bindingComponent, View view, SimpleDraweeView bottomImage, ConstraintLayout linearLayout, SimpleDraweeView cardImage, CardView cardView, TextView nicknameText) {
        super(bindingComponent, view, bottomImage, linearLayout, cardImage, cardView, nicknameText);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Answers true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is reported and none triggers a rebind.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static CardItemBinding create(View view) {
        // 7 slots are the root at 0 plus the six ids placed at 1 to 6.
        Object[] bindings = mapBindings(null, view, 7, null, CardItemBinding.viewIndexes);
        SimpleDraweeView draweeView4 = (SimpleDraweeView) bindings[4];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
        TextView textView5 = (TextView) bindings[5];
        SimpleDraweeView draweeView2 = (SimpleDraweeView) bindings[2];
        CardView cardView1 = (CardView) bindings[1];
        TextView textView6 = (TextView) bindings[6];
        CardItemBinding binding = new CardItemBinding(null, view, draweeView4, constraintLayout3, draweeView2,
            cardView1, textView6);
        // Overwritten by invalidateAll() below, which stores 1L.
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so the library can find it again from that view.
        binding.setRootTag(view);
        // Invalidates last, so the first rebind is requested only once the binding is fully built.
        binding.invalidateAll();
        return binding;
    }
}
