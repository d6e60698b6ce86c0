/*
 * Saves the captured history item through saveHistoryToDb using its send time parsed as a long,
 * then completes with the unit value. No blank check is made, so this variant is stricter than
 * HistoryItemSafeTimeTask.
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

public final class HistoryItemSendTimeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityChatPage this$0;
    public final HistoryItem $item;

    public HistoryItemSendTimeTask(Continuation continuation, ActivityChatPage activityChatPage, HistoryItem historyItem) {
        super(2, continuation);
        this.this$0 = activityChatPage;
        this.$item = historyItem;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HistoryItemSendTimeTask(completion, this.this$0, this.$item);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // "1500" gives 1500L, but an empty or null send time makes Long.parseLong throw
        // NumberFormatException, so the save is skipped and the coroutine fails, where
        // HistoryItemSafeTimeTask would store 0.
        ActivityChatPage.saveHistoryToDb(this.this$0, this.$item, Long.parseLong(this.$item.getSendTime()));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The result of invokeSuspend is dropped; invoke always returns the unit value.
        HistoryItemSendTimeTask task = (HistoryItemSendTimeTask) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
}
