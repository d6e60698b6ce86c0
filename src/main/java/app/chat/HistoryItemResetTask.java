/*
 * Saves the captured history item through the page's static saveHistoryToDb with a time value of
 * 0, whatever the item's own send time is, and completes with the unit value. The body matches
 * HistoryItemZeroTimeTask; HistoryItemSendTimeTask and HistoryItemSafeTimeTask differ only in how
 * the time argument is derived.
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

public final class HistoryItemResetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityChatPage this$0;
    public final HistoryItem $item;

    /**
     * The continuation comes first here, unlike the page tasks, and create keeps this order when
     * it copies the task.
     */
    public HistoryItemResetTask(Continuation continuation, ActivityChatPage activityChatPage, HistoryItem historyItem) {
        super(2, continuation);
        this.this$0 = activityChatPage;
        this.$item = historyItem;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HistoryItemResetTask(completion, this.this$0, this.$item);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // 0L is passed unconditionally; the item's sendTime is never read, so a malformed value
        // cannot cause a parse error.
        ActivityChatPage.saveHistoryToDb(this.this$0, this.$item, 0L);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        HistoryItemResetTask task = (HistoryItemResetTask) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; invoke always returns the unit value.
        task.invokeSuspend(unit);
        return unit;
    }
}
