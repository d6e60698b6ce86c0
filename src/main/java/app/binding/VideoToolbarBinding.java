package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Holds views that were already found. getRoot() returns the LinearLayout root rather than the toolbar
 * or video view.
 */
public final class VideoToolbarBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final VideoView videoView;

    public VideoToolbarBinding(LinearLayout linearLayout, Toolbar toolbar, VideoView videoView) {
        this.rootLayout = linearLayout;
        this.toolbar = toolbar;
        this.videoView = videoView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
