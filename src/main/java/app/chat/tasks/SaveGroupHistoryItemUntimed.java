/*
 * Saves one history item for a group chat page through ActivityGroupChatPage.saveHistoryItem,
 * shaped as a coroutine body that completes with Unit. invoke builds a fresh instance through
 * create with the caller's completion and runs invokeSuspend on it at once. The body returns Unit
 * directly and never hands back the COROUTINE_SUSPENDED marker it reads.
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

/**
 * Same behaviour as GroupHistoryLoadFirst; the constructor takes the completion first, then page
 * and item.
 */
public final class SaveGroupHistoryItemUntimed extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryItem item;
    public final ActivityGroupChatPage page;

    public SaveGroupHistoryItemUntimed(Continuation continuation, ActivityGroupChatPage activityGroupChatPage, HistoryItem historyItem) {
        // Arity 2 matches Function2: a scope and a completion.
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.item = historyItem;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only page, item and the new completion carry over into
        // the copy.
        return new SaveGroupHistoryItemUntimed(completion, page, item);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here and nothing is saved.
        ResultKt.throwOnFailure(result);
        // Always saves with time 0, ignoring the item's own send time; HistoryItemSendTimed parses
        // it instead.
        ActivityGroupChatPage.saveHistoryItem(page, item, 0L);
        return Unit.INSTANCE;
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        // The scope is cast only to be passed to create, which drops it.
        return ((SaveGroupHistoryItemUntimed) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
