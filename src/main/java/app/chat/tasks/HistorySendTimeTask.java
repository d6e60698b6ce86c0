/*
 * Coroutine body that saves one HistoryItem through AssistantChatFragment.saveHistoryItem using
 * the item's send time as a long, and returns Unit. It sits between HistoryItemSyncTask, which
 * always passes 0, and HistoryItemParseTask, which always parses. invoke copies the task via
 * create and runs invokeSuspend at once.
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

import com.py.hichat.websocket.response.HistoryItem;

public final class HistorySendTimeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryItem item;
    public final AssistantChatFragment owner;

    public HistorySendTimeTask(AssistantChatFragment owner, Continuation continuation, HistoryItem item) {
        super(2, continuation);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is dropped; only owner and item are carried into the copy.
        return new HistorySendTimeTask(owner, continuation, item);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AssistantChatFragment assistantChatPage = owner;
        HistoryItem historyItem = item;
        // A blank send time is stored as 0
        long sendTime = StringsKt.isBlank(historyItem.getSendTime()) ? 0L : Long.parseLong(historyItem.getSendTime());
        AssistantChatFragment.saveHistoryItem(assistantChatPage, historyItem, sendTime);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return ((HistorySendTimeTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
