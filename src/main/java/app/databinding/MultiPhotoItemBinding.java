/*
 * Concrete binding for the multi-photo message layout. The static create maps three slots, passes
 * them to MultiPhotoBaseBinding, stores the binding on the view and marks it dirty. The public
 * constructor does none of this, so a binding built directly has no tag and starts with
 * mDirtyFlags at 0, meaning no pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.py.hichat.chat.hqj.view.MultiPhotoLayout;
import com.vanniktech.emoji.EmojiTextView;

public final class MultiPhotoItemBinding
        extends MultiPhotoBaseBinding
{

    /**
     * Holds ids for slots 1 and 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    /**
     * Has no initializer, so it is 0 until create changes it.
     */
    public long mDirtyFlags;

    static {
        sViewIdMap.put(2131362830, 1);
        sViewIdMap.put(2131361953, 2);
    }

    public MultiPhotoItemBinding(Object bindingComponent, View viewRoot,
            EmojiTextView timelineTvTitle,
            ConstraintLayout msgRoot,
            MultiPhotoLayout gridLayout) {
        super(bindingComponent, viewRoot, timelineTvTitle, msgRoot, gridLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
    public static MultiPhotoItemBinding create(View view) {
        // Slot 0 holds the root ConstraintLayout, slot 1 the MultiPhotoLayout and slot 2 the
        // EmojiTextView. The constructor call below reorders them as text, root, grid.
        Object[] bindings = mapBindings(null, view, 3, null, MultiPhotoItemBinding.sViewIdMap);
        EmojiTextView emojiTextView2 = (EmojiTextView) bindings[2];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        MultiPhotoLayout multiPhotoLayout1 = (MultiPhotoLayout) bindings[1];
        MultiPhotoItemBinding binding = new MultiPhotoItemBinding(null, view, emojiTextView2, constraintLayout0,
            multiPhotoLayout1);
        // Sets -1 so the binding reads as pending from the start, which the field default of 0
        // would not.
        binding.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Stores the binding as a keyed tag on the view in place of setRootTag; the key is used as
        // given.
        view.setTag(2131362048, binding);
        binding.invalidateAll();
        return binding;
    }
}
