package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * No constructor here looks views up or calls invalidateAll. mDirtyFlags begins at the long default of 0, so hasPendingBindings
 * returns false until invalidateAll is called.
 */
public final class CardBinding extends ItemProgramTypeBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363705, 1);
        sViewsWithIds.put(2131363706, 2);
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

    public CardBinding(Object bindingComponent, View root, CardView cardView, TextView labelView) {
        super(bindingComponent, root, cardView, labelView);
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
    public static CardBinding create(View view) {
        Object[] bindings = mapBindings(null, view, 3, null, CardBinding.sViewsWithIds);
        CardView cardView1 = (CardView) bindings[1];
        TextView textView2 = (TextView) bindings[2];
        CardBinding binding = new CardBinding(null, view, cardView1, textView2);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
