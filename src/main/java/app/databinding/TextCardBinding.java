/*
 * Binds a nine-view layout rooted at a CardView, normally built by the static create(). There,
 * mapBindings fills an array, seven views go to TextCardBindingBase through the constructor, and
 * the Guideline at index 2 is only type-checked; create() then tags the root and calls
 * invalidateAll(). The constructor alone leaves dirtyFlags at 0, so without create() no rebind is
 * pending until invalidateAll() is called.
 */
package app.databinding;

import androidx.constraintlayout.widget.Guideline;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class TextCardBinding extends TextCardBindingBase {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362565, 1);
        sViewsWithIds.put(2131363726, 2);
        sViewsWithIds.put(2131363241, 3);
        sViewsWithIds.put(2131363240, 4);
        sViewsWithIds.put(2131363246, 5);
        sViewsWithIds.put(2131362113, 6);
        sViewsWithIds.put(2131361971, 7);
        sViewsWithIds.put(2131363245, 8);
    }


    /**
     * Starts at 0, and the constructor doesn't call invalidateAll(), so hasPendingBindings() is false until something calls
     * invalidateAll().
     */
    public long dirtyFlags;

    public TextCardBinding(Object component, View root, TextView titleTxt, TextView subtitleTxt, TextView authorTxt,
            SimpleDraweeView avatarImg, CardView cardView, TextView dateTxt, TextView bodyTxt) {
        // The views are passed straight through; lookup, root tagging and the first invalidation
        // happen only in create().
        super(component, root, titleTxt, subtitleTxt, authorTxt, avatarImg, cardView, dateTxt, bodyTxt);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind() is called outside the synchronized block, so this object's lock is not
        // held during the request.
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

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static TextCardBinding create(View view) {
        // The count 9 is the eight ids (indices 1 to 8) plus index 0, which is cast to the root
        // CardView below.
        Object[] bindings = mapBindings(null, view, 9, null, TextCardBinding.sViewsWithIds);
        TextView textView7 = (TextView) bindings[7];
        TextView textView6 = (TextView) bindings[6];
        TextView textView1 = (TextView) bindings[1];
        SimpleDraweeView draweeView4 = (SimpleDraweeView) bindings[4];
        CardView cardView3 = (CardView) bindings[3];
        TextView textView8 = (TextView) bindings[8];
        TextView textView5 = (TextView) bindings[5];
        // The Guideline is cast only to check its type and is not passed on.
        Guideline guideline2 = (Guideline) bindings[2];
        // By argument order, titleView is bindings[7], subtitleView is bindings[6], authorView is
        // bindings[1], avatarView is bindings[4], cardView is bindings[3], dateView is bindings[8]
        // and bodyView is bindings[5].
        TextCardBinding binding = new TextCardBinding(null, view, textView7, textView6, textView1, draweeView4,
            cardView3, textView8, textView5);
        // Matches the -1 start of the constructor-built bindings; invalidateAll() below replaces
        // it with 1.
        binding.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be found from that view.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
