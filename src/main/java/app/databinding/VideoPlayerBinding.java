package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.media3.ui.PlayerView;

/**
 * Holds a player layout's thumbnail, PlayerView and container. All three are final and set only by
 * this constructor.
 */
public abstract class VideoPlayerBinding extends F0.j {

    public final ImageView thumbnail;
    public final PlayerView playerView;
    public final RelativeLayout container;

    public VideoPlayerBinding(Object component, View view, ImageView thumbnail, PlayerView playerView, RelativeLayout container) {
        super(component, 0, view);
        this.thumbnail = thumbnail;
        this.playerView = playerView;
        this.container = container;
    }
}
