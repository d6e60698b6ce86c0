/*
 * Saves the captured history item through saveHistoryToDb with a time of 0 and completes with the
 * unit value, ignoring the item's send time. Its body is the same as HistoryItemResetTask, and
 * create rebuilds it with the continuation as the first argument.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.ActivityChatPage;
import com.py.hichat.websocket.response.HistoryItem;

public final class HistoryItemZeroTimeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityChatPage this$0;
    public final HistoryItem $item;

    public HistoryItemZeroTimeTask(Continuation continuation, ActivityChatPage activityChatPage, HistoryItem historyItem) {
        super(2, continuation);
        this.this$0 = activityChatPage;
        this.$item = historyItem;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HistoryItemZeroTimeTask(completion, this.this$0, this.$item);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The time is fixed at 0L, so the outcome does not depend on the item's sendTime text.
        ActivityChatPage.saveHistoryToDb(this.this$0, this.$item, 0L);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke discards the result of invokeSuspend and always returns the unit value.
        HistoryItemZeroTimeTask task = (HistoryItemZeroTimeTask) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
}
