/*
 * Saves the captured history item through saveHistoryToDb, deriving the time from the item's
 * send-time text: blank text gives 0 and any other text is parsed as a long. The body always
 * finishes with the unit value, and invoke drops that result as well.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.ActivityChatPage;
import com.py.hichat.websocket.response.HistoryItem;

public final class HistoryItemSafeTimeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityChatPage this$0;
    public final HistoryItem $item;

    public HistoryItemSafeTimeTask(Continuation continuation, ActivityChatPage activityChatPage, HistoryItem historyItem) {
        super(2, continuation);
        this.this$0 = activityChatPage;
        this.$item = historyItem;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HistoryItemSafeTimeTask(completion, this.this$0, this.$item);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // When the send time is blank, 0 is stored without parsing. Otherwise
        // non-numeric text such as "12a" still throws NumberFormatException.
        ActivityChatPage.saveHistoryToDb(this.this$0, this.$item, StringsKt.isBlank(this.$item.getSendTime()) ? 0L : Long.parseLong(this.$item.getSendTime()));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        HistoryItemSafeTimeTask task = (HistoryItemSafeTimeTask) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded and the unit value is returned instead.
        task.invokeSuspend(unit);
        return unit;
    }
}
