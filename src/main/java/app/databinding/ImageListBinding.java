/*
 * Binds an eight-view layout rooted at a RelativeLayout, normally built by the static create().
 * There, mapBindings fills an array, and three ImageViews, the RecyclerView and one TextView reach
 * ImageListBindingBase through the constructor; create() then tags the root and calls
 * invalidateAll(). The public constructor does no lookup and leaves dirtyFlags at 0, so a binding
 * built without create() has no pending work until invalidateAll() is called.
 */
package app.databinding;

import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageListBinding extends ImageListBindingBase {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362546, 1);
        sViewsWithIds.put(2131362330, 2);
        sViewsWithIds.put(2131363355, 3);
        sViewsWithIds.put(2131362464, 4);
        sViewsWithIds.put(2131363122, 5);
        sViewsWithIds.put(2131362463, 6);
        sViewsWithIds.put(2131363595, 7);
    }


    /**
     * Stays 0 after construction, because nothing here calls invalidateAll(). hasPendingBindings() is false until invalidateAll() is
     * called.
     */
    public long dirtyFlags;

    public ImageListBinding(Object component, View root, ImageView firstImageView, ImageView secondImageView,
            ImageView thirdImageView, RecyclerView listView, TextView captionView) {
        // The views are passed straight through; view lookup, root tagging and the first
        // invalidation happen only in create().
        super(component, root, firstImageView, secondImageView, thirdImageView, listView, captionView);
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
            // Set before requestRebind() runs, so hasPendingBindings() reports true during that call.
            dirtyFlags = 1;
        }
        // requestRebind() is called after leaving the synchronized block, so this object's lock is
        // not held during the request.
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
    public static ImageListBinding create(View view) {
        Object viewsWithIds = ImageListBinding.sViewsWithIds;
        // The count 8 is the seven ids (indices 1 to 7) plus index 0, which is cast to the root
        // RelativeLayout below.
        Object[] bindings = mapBindings(null, view, 8, null, ImageListBinding.sViewsWithIds);
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView4 = (ImageView) bindings[4];
        // constraintLayout1 and textView3 are cast only to check their types; neither one reaches
        // the constructor.
        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
        TextView textView3 = (TextView) bindings[3];
        TextView textView7 = (TextView) bindings[7];
        // By argument order, firstImageView is bindings[2], secondImageView is bindings[6],
        // thirdImageView is bindings[4], listView is bindings[5] and captionView is bindings[7].
        ImageListBinding binding = new ImageListBinding(null, view, imageView2, imageView6, imageView4, recyclerView5,
            textView7);
        // Gives dirtyFlags the same -1 start that the constructor-built bindings have;
        // invalidateAll() below replaces it with 1.
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so the binding can be found from that view.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
