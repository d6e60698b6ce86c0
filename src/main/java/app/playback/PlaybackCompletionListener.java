package app.playback;

import app.playback.tasks.PlaybackTask;

import android.graphics.PixelFormat;
import android.media.MediaPlayer;

import java.util.concurrent.CopyOnWriteArrayList;

import app.video.VideoView2;

/**
 * A completion listener that resets the {@link MediaPlayer}, notifies every registered playback task and
 * switches the surface format of the video view when playback finishes.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlaybackTaskList taskList;
    public final VideoView2 videoView;

    /**
     * Constructs a new {@code PlaybackCompletionListener} instance.
     *
     * @param taskList  the playback tasks to notify when the player completes
     * @param videoView the video view whose surface format is switched
     */
    public PlaybackCompletionListener(PlaybackTaskList taskList,
                                      VideoView2 videoView) {
        this.taskList = taskList;
        this.videoView = videoView;
    }

    /**
     * Resets the player before notifying tasks, so callbacks see it in the idle state and it needs
     * a new data source before it can play again.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        //重置播放器
        mediaPlayer.reset();
        //通知所有播放任务
        for (int i = 0; i < ((CopyOnWriteArrayList) taskList.tasks).size(); i++) {
            // The size is read on every pass, so tasks added or removed by a callback change which
            // tasks later passes reach.
            PlaybackTask task = (PlaybackTask) ((CopyOnWriteArrayList) taskList.tasks).get(i);
            task.callback.onPlaybackComplete();
        }

        //将 Surface 格式先切换为不透明，再切换为透明
        videoView.surfaceView.getHolder().setFormat(PixelFormat.OPAQUE);
        // The surface ends TRANSPARENT; the OPAQUE call first means this last call always changes
        // the format, even when it was already transparent.
        videoView.surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
    }
}
