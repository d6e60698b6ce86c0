package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import F2.a_2;

/**
 * Holds views that were already found. b() returns the LinearLayout root rather than the toolbar
 * or video view.
 */
public final class VideoToolbarBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final VideoView videoView;

    public VideoToolbarBinding(LinearLayout linearLayout, Toolbar toolbar, VideoView videoView) {
        this.rootLayout = linearLayout;
        this.toolbar = toolbar;
        this.videoView = videoView;
    }

    @Override
    public final View b() {
        return this.rootLayout;
    }
}
