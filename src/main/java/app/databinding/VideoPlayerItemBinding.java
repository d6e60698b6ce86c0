/*
 * Concrete VideoPlayerBinding whose constructor takes views that are already found; create does
 * the lookup over four slots. create builds the binding, sets dirtyFlags to -1, clears the root
 * tag, tags the root with the binding and calls invalidateAll. No variables or observed fields are
 * bound, so executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.media3.ui.PlayerView;

public final class VideoPlayerItemBinding extends VideoPlayerBinding {

    public static final SparseIntArray VIEW_INDEXES;

    static {
        // Three indexed views at slots 1 to 3; the root is slot 0.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131362909, 1);
        VIEW_INDEXES.put(2131362732, 2);
        VIEW_INDEXES.put(2131362330, 3);
    }

    /**
     * Starts at 0, not -1. The constructor never calls invalidateAll, so hasPendingBindings returns false until invalidateAll runs and sets
     * 0x1.
     */
    public long dirtyFlags;

    public VideoPlayerItemBinding(Object component, View view, ImageView thumbnail, PlayerView playerView,
            RelativeLayout container) {
        super(component, view, thumbnail, playerView, container);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing a value.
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
    public static VideoPlayerItemBinding create(View view) {
        // Four slots: the root plus three indexed views.
        Object[] bindings = mapBindings(null, view, 4, null, VideoPlayerItemBinding.VIEW_INDEXES);
        ImageView imageView3 = (ImageView) bindings[3];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
        PlayerView playerView = (PlayerView) bindings[1];
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        // Slot 3 goes to thumbnail, slot 1 to playerView and slot 2 to container, following
        // parameter order rather than slot order.
        VideoPlayerItemBinding binding = new VideoPlayerItemBinding(null, view, imageView3, playerView, relativeLayout2);
        // Set to every bit before invalidateAll narrows it to 0x1, as in the bindings built from a
        // view.
        binding.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        binding.setRootTag(view);
        // Runs after the root is tagged, so the rebind request comes from a binding that is fully
        // set up.
        binding.invalidateAll();
        return binding;
    }
}
