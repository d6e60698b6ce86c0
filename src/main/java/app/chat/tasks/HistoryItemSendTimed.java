/*
 * Coroutine body that saves one HistoryItem for an ActivityGroupChatPage through
 * ActivityGroupChatPage.saveHistoryItem, passing the item's send time as a long, and then
 * completes with Unit. The continuation is the first constructor argument, followed by the page
 * and the item, and create keeps that order. It differs from GroupHistoryLoadFirst only in how the
 * time is chosen.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.group.ActivityGroupChatPage;
import com.py.hichat.websocket.response.HistoryItem;

public final class HistoryItemSendTimed extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryItem item;
    public final ActivityGroupChatPage page;

    public HistoryItemSendTimed(Continuation continuation, ActivityGroupChatPage activityGroupChatPage, HistoryItem historyItem) {
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.item = historyItem;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        return new HistoryItemSendTimed(completion, page, item);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HistoryItem historyItem = item;
        ActivityGroupChatPage activityGroupChatPage = page;
        // When the send time is blank, 0 is stored and parsing is skipped; otherwise
        // Long.parseLong throws NumberFormatException on a non-numeric value.
        long sendTime = StringsKt.isBlank(historyItem.getSendTime()) ? 0L : Long.parseLong(historyItem.getSendTime());
        // For example, a send time of "  " stores 0 and "1500" stores 1500. Whitespace around
        // digits is not trimmed, so " 1500" is not blank, reaches parseLong and throws.
        ActivityGroupChatPage.saveHistoryItem(activityGroupChatPage, historyItem, sendTime);
        return Unit.INSTANCE;
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((HistoryItemSendTimed) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
