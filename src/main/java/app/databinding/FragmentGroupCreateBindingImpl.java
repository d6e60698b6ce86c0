/*
 * Builds an EditorBinding for a group-creation layout through the static create method.
 * mapBindings fills an eleven-slot array and six slots go to the constructor. create then sets the
 * flags, clears the root's tag, tags the root with the binding and calls invalidateAll. Building
 * through the constructor alone skips the tagging and the invalidate step that create performs.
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

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Its only constructor takes views already found and does not call invalidateAll. mDirtyFlags therefore starts
 * at the long default of 0, and hasPendingBindings reports false until invalidateAll is called.
 */
public final class FragmentGroupCreateBindingImpl extends EditorBinding {
    /**
     * Ten view ids are mapped to slots 1 to 10, with slot 0 left for the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362991, 1);
        sViewsWithIds.put(2131363162, 2);
        sViewsWithIds.put(2131362353, 3);
        sViewsWithIds.put(2131363424, 4);
        sViewsWithIds.put(2131363582, 5);
        sViewsWithIds.put(2131362123, 6);
        sViewsWithIds.put(2131363123, 7);
        sViewsWithIds.put(2131362589, 8);
        sViewsWithIds.put(2131363505, 9);
        sViewsWithIds.put(2131363657, 10);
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

    /**
     * Assigns nothing itself; every view goes straight to EditorBinding in the same order as its
     * fields.
     */
    public FragmentGroupCreateBindingImpl(Object bindingComponent, View root, EditText editText, ImageView imageView,
                          RecyclerView recyclerView, SimpleDraweeView avatarView, TextView titleView,
                          TextView subtitleView) {
        super(bindingComponent, root, editText, imageView, recyclerView, avatarView, titleView, subtitleView);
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
    public static FragmentGroupCreateBindingImpl create(View view) {
        // 11 covers the root at slot 0 and the ten mapped slots.
        final Object[] bindings = mapBindings(null, view, 11, null, FragmentGroupCreateBindingImpl.sViewsWithIds);
        final EditText editText6 = (EditText) bindings[6];
        final ImageView imageView3 = (ImageView) bindings[3];
        final LinearLayout linearLayout8 = (LinearLayout) bindings[8];
        final RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
        final RecyclerView recyclerView7 = (RecyclerView) bindings[7];
        final SimpleDraweeView draweeView2 = (SimpleDraweeView) bindings[2];
        final TextView textView4 = (TextView) bindings[4];
        final TextView textView9 = (TextView) bindings[9];
        final TextView textView5 = (TextView) bindings[5];
        final TextView textView10 = (TextView) bindings[10];
        // Going by the argument order, slot 9 becomes titleView and slot 10 becomes subtitleView
        // on EditorBinding.
        final FragmentGroupCreateBindingImpl binding = new FragmentGroupCreateBindingImpl(null, view, editText6, imageView3, recyclerView7,
                draweeView2, textView9, textView10);
        // Set to -1 before the other steps. invalidateAll at the end overwrites it with 1, so the
        // binding is dirty either way.
        binding.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root so the view maps back to this binding. create does this here because the
        // constructor does not.
        binding.setRootTag(view);
        // Runs last, so requestRebind sees a fully built binding whose root is already tagged.
        binding.invalidateAll();
        return binding;
    }
}
