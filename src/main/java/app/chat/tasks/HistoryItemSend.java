/*
 * Coroutine body that saves the item at a given index of an AssistantChatFragment's historyItems
 * list through AssistantChatFragment.saveHistoryItem, then completes with Unit. The item's send
 * time is parsed as a long and passed along with it. The fragment and index are captured, but the
 * list and the item are read only when invokeSuspend runs.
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

import java.util.ArrayList;

public final class HistoryItemSend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssistantChatFragment client;
    public final int index;

    public HistoryItemSend(AssistantChatFragment client, int n, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.index = n;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        return new HistoryItemSend(client, index, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AssistantChatFragment assistantChatPage = client;
        ArrayList historyItems = assistantChatPage.historyItems;
        // The index must be in range for historyItems at run time, or get throws
        // IndexOutOfBoundsException. The send time must be a decimal long such as "123", since
        // there is no blank check here as there is in HistoryItemSendTimed.
        AssistantChatFragment.saveHistoryItem(assistantChatPage, (HistoryItem) historyItems.get(index), Long.parseLong(((HistoryItem) assistantChatPage.historyItems.get(index)).getSendTime()));
        return Unit.INSTANCE;
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((HistoryItemSend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
