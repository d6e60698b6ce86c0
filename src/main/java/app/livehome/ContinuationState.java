package app.livehome;

import Pc.d_2;

import java.util.List;

public final class ContinuationState extends Rc.c_2 {
    public List items;
    public Object result;
    public int label;
    public final LiveStreamListViewModel owner;

    public ContinuationState(LiveStreamListViewModel liveStreamListViewModel, d_2 continuation) {
        super(continuation);
        this.owner = liveStreamListViewModel;
    }

    @Override
    public final Object d(Object result) {
        // The result is stored before re-entering, so loadStreams can read it from this object.
        this.result = result;
        // Sets the sign bit to mark this continuation as resumed before re-entering loadStreams.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadStreams(this);
    }
}
