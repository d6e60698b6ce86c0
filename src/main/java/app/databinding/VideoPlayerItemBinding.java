package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.media3.ui.PlayerView;

/**
 * Takes its views directly from the caller instead of looking them up. No code here reads
 * VIEW_INDEXES.
 */
public final class VideoPlayerItemBinding extends VideoPlayerBinding {

    public static final SparseIntArray VIEW_INDEXES;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131362909, 1);
        VIEW_INDEXES.put(2131362732, 2);
        VIEW_INDEXES.put(2131362330, 3);
    }

    /**
     * Starts at 0, not -1. The constructor never calls Y, so X returns false until Y runs and sets
     * 0x1.
     */
    public long dirtyFlags;

    public VideoPlayerItemBinding(Object component, View view, ImageView thumbnail, PlayerView playerView,
            RelativeLayout container) {
        super(component, view, thumbnail, playerView, container);
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void U() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        b0();
    }
}
