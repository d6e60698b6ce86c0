/*
 * Coroutine body that hands one captured history item to the group page's static saveHistoryItem,
 * together with the item's send time parsed to a long, and then finishes with Unit. Each create
 * call builds a new instance holding the same page and item, and invoke runs that instance at once
 * without suspending.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.group.ActivityGroupChatPage;
import com.py.hichat.websocket.response.HistoryItem;

public final class HistoryItemSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryItem $cmd;
    public final ActivityGroupChatPage page;

    public HistoryItemSender(Continuation continuation, ActivityGroupChatPage activityGroupChatPage, HistoryItem historyItem) {
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.$cmd = historyItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HistoryItemSender(continuation, this.page, this.$cmd);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HistoryItemSender) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HistoryItem historyItem = this.$cmd;
        // parseLong accepts only an optional sign and decimal digits. "987" becomes 987L, while
        // "9.87", an empty string or null throws NumberFormatException before the save runs.
        long parseLong = Long.parseLong(historyItem.getSendTime());
        ActivityGroupChatPage.saveHistoryItem(this.page, historyItem, parseLong);
        return Unit.INSTANCE;
    }
}
