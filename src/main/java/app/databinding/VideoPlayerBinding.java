/*
 * Abstract holder for an ImageView, a media3 PlayerView and a RelativeLayout, which a subclass
 * looks up and passes in. The constructor stores them as final fields and registers 0 observed
 * fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.media3.ui.PlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    public final ImageView thumbnail;
    public final PlayerView playerView;
    public final RelativeLayout container;

    public VideoPlayerBinding(Object component, View view, ImageView thumbnail, PlayerView playerView, RelativeLayout container) {
        super(component, view, 0);
        this.thumbnail = thumbnail;
        this.playerView = playerView;
        this.container = container;
    }
}
