/*
 * Continuation frame for ChatUtils.getVideoDuration. It keeps the retriever and state between
 * suspensions, and on resume stores the result, sets the state's top bit and calls
 * getVideoDuration again with a null first argument and itself.
 */
package app.util5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.media.MediaMetadataRetriever;

public final class VideoFrameContinuation extends ContinuationImpl {
    public final ChatUtils helper;
    public Object result;
    public MediaMetadataRetriever retriever;
    public int state;

    public VideoFrameContinuation(ChatUtils helper, Continuation continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR sets only the top bit and keeps the step held in the lower bits.
        this.state |= Integer.MIN_VALUE;

        return this.helper.getVideoDuration(null, this);
    }
}
