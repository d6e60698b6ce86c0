package app.chat.history;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshItemTask extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Redraws only the row at playingPosition, read when d executes, so later changes to that
        // field before running are honoured.
        this.adapter.notifyItemChanged(this.adapter.getPlayingPosition());
        return Unit.INSTANCE;
    }


    public final GroupChatAdapter adapter;

    public RefreshItemTask(GroupChatAdapter groupChatAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = groupChatAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new RefreshItemTask(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshItemTask) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
