/*
 * Coroutine body that asks the captured GroupChatAdapter to redraw the row at its playing
 * position, then completes with Unit. The position is read when the body runs, not when the task
 * is built, so it reflects the adapter's state at that moment.
 */
package app.chat.history;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshItemTask extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.adapter.notifyItemChanged(this.adapter.getPlayingPosition());
        return Unit.INSTANCE;
    }


    public final GroupChatAdapter adapter;

    public RefreshItemTask(GroupChatAdapter groupChatAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = groupChatAdapter;
    }

    /**
     * Ignores value and carries the same adapter into the new instance.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new RefreshItemTask(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshItemTask) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
