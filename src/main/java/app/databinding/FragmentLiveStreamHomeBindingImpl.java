/*
 * Supplies the concrete RefreshableListBinding for a list screen with a refreshable RecyclerView,
 * images and a title. create fills a 10-slot array through mapBindings, casts each slot and passes
 * seven views to the constructor. It then clears the root tag, attaches the binding and marks it
 * pending. The pending state is mDirtyFlags, shared under the binding's lock by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.util.SparseIntArray;
import android.view.View;

import com.py.hichat.R;

public final class FragmentLiveStreamHomeBindingImpl extends RefreshableListBinding {

    /**
     * Slots 1 to 9 are listed by id; slot 0, the ConstraintLayout root, is not.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to 0, unlike the bindings that start at -1, so hasPendingBindings is false until the first invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.text_view, 2);
        sViewsWithIds.put(R.id.back_image, 3);
        sViewsWithIds.put(R.id.add_image, 4);
        sViewsWithIds.put(R.id.content_frame, 5);
        sViewsWithIds.put(R.id.list_view, 6);
        sViewsWithIds.put(R.id.contact_layout, 7);
        sViewsWithIds.put(R.id.image_view, 8);
        sViewsWithIds.put(R.id.chat_image, 9);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 1 overwrites the -1 that create stores.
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
            // Only resets the flag, since no variable values exist to apply.
            mDirtyFlags = 0;
        }
    }
    /**
     * Forwards the owner and all seven views to RefreshableListBinding unchanged; create passes a
     * null owner.
     */
    public FragmentLiveStreamHomeBindingImpl(Object owner, View root, android.widget.ImageView backImage,
        android.widget.FrameLayout contentFrame, androidx.recyclerview.widget.RecyclerView listView,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout contactLayout,
        android.widget.ImageView addImage, android.widget.ImageView imageView,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
      super(owner, root, backImage, contentFrame, listView, contactLayout, addImage, imageView,
          rootLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never request a rebind.
        return false;
    }

    /**
     * Builds this binding for a view inflated from its layout. DataBinderMapperImpl calls it
     * once the root view's tag has been checked.
     */
    public static FragmentLiveStreamHomeBindingImpl create(View view) {
        // Each cast below throws ClassCastException if the view at that slot has another type,
        // while a slot whose view was not found stays null.
        final Object[] bindings = mapBindings(null, view, 10, null, FragmentLiveStreamHomeBindingImpl.sViewsWithIds);
        final ImageView imageView6 = (ImageView) bindings[6];
        final FrameLayout frameLayout5 = (FrameLayout) bindings[5];
        final ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
        final RecyclerView recyclerView4 = (RecyclerView) bindings[4];
        final SwipeRefreshLayout refreshLayout3 = (SwipeRefreshLayout) bindings[3];
        final ImageView imageView8 = (ImageView) bindings[8];
        final ImageView imageView9 = (ImageView) bindings[9];
        final ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
        final TextView textView2 = (TextView) bindings[2];
        // The argument order follows FragmentLiveStreamHomeBindingImpl's parameters; for example
        // frameLayout5 comes before recyclerView4.
        final FragmentLiveStreamHomeBindingImpl binding = new FragmentLiveStreamHomeBindingImpl(null, view, imageView6, frameLayout5, recyclerView4,
                refreshLayout3, imageView8, imageView9, constraintLayout7);
        // -1 is already pending; invalidateAll below replaces it with 1. No lock is needed while
        // the binding is local to create.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root tag is cleared and attaches this binding to the inflated view.
        binding.setRootTag(view);
        // Marking the binding pending is the last step, so the requested rebind sees every field
        // set.
        binding.invalidateAll();
        return binding;
    }
}
