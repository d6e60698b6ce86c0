/*
 * Carries the suspended state of LiveStreamListViewModel.loadStreams between resumptions, keeping
 * items, result and label alive across a suspension. invokeSuspend stores the resumed value and
 * calls loadStreams again with this same object, so loadStreams can continue from the step that
 * label records.
 */
package app.livehome;

import kotlin.coroutines.Continuation;

import java.util.List;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final LiveStreamListViewModel owner;

    public ContinuationState(LiveStreamListViewModel liveStreamListViewModel, Continuation continuation) {
        super(continuation);
        this.owner = liveStreamListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to mark this continuation as resumed before re-entering loadStreams.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadStreams(this);
    }
}
