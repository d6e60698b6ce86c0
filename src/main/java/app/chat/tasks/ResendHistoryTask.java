/*
 * Coroutine body that saves the entry at a stored position of AssistantChatFragment.historyItems
 * through saveHistoryItem, passing that entry's send time parsed as a long, and returns Unit. The
 * task keeps only the index, not the item, so the list is looked up when invokeSuspend runs.
 * invoke copies the task through create and runs it straight away.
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

public final class ResendHistoryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Position into owner.historyItems; if items are inserted or removed before the task runs, it
     * points at a different entry.
     */
    public final int index;
    public final AssistantChatFragment owner;

    public ResendHistoryTask(AssistantChatFragment chatPage, int index, Continuation continuation) {
        super(2, continuation);
        this.owner = chatPage;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResendHistoryTask(owner, index, continuation);
    }

    /**
     * index must be valid for historyItems when invokeSuspend runs, or get throws. A null or non-numeric send
     * time makes Long.parseLong throw NumberFormatException.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AssistantChatFragment chatPage = owner;
        ArrayList historyItems = chatPage.historyItems;
        int index = this.index;
        // The entry is looked up twice by the same index, once for the item and once for its send
        // time; with index 2 both reads return historyItems.get(2).
        AssistantChatFragment.saveHistoryItem(chatPage, (HistoryItem) historyItems.get(index), Long.parseLong(((HistoryItem) chatPage.historyItems.get(index)).getSendTime()));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return ((ResendHistoryTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
