/*
 * Coroutine body that saves one HistoryItem through AssistantChatFragment.saveHistoryItem, passing
 * the item's send time parsed as a long, and returns Unit. invoke rebuilds the task with create
 * and runs invokeSuspend directly. Unlike HistorySendTimeTask there is no blank check, so the send
 * time must be a decimal number.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.websocket.response.HistoryItem;

public final class HistoryItemParseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryItem item;
    public final AssistantChatFragment owner;

    public HistoryItemParseTask(AssistantChatFragment chatPage, Continuation continuation, HistoryItem item) {
        super(2, continuation);
        this.owner = chatPage;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HistoryItemParseTask(owner, continuation, item);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AssistantChatFragment chatPage = owner;
        HistoryItem historyItem = item;
        // Long.parseLong throws NumberFormatException for an empty, null or non-numeric send time,
        // and that exception leaves the coroutine; for example "12345" is passed as 12345, while
        // "" throws.
        AssistantChatFragment.saveHistoryItem(chatPage, historyItem, Long.parseLong(historyItem.getSendTime()));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return ((HistoryItemParseTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
