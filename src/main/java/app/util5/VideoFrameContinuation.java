package app.util5;

import android.media.MediaMetadataRetriever;

public final class VideoFrameContinuation extends Rc.c_2 {
    public final ChatUtils helper;
    public Object result;
    public MediaMetadataRetriever retriever;
    public int state;

    public VideoFrameContinuation(ChatUtils helper, Pc.d_2 continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object d(Object obj) {
        this.result = obj;
        // Sets the sign bit of state before re-entering getVideoDuration with a null first
        // argument and this object.
        this.state |= Integer.MIN_VALUE;

        return this.helper.getVideoDuration(null, this);
    }
}
