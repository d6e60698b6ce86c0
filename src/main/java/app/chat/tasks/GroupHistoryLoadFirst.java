/*
 * Coroutine body that stores one HistoryItem for an ActivityGroupChatPage by calling
 * ActivityGroupChatPage.saveHistoryItem, then completes with Unit. The constructor takes the
 * continuation first and then the page and the item. create keeps that argument order when it
 * rebinds them to a new completion.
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

public final class GroupHistoryLoadFirst extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This same item object is passed to saveHistoryItem on every run.
     */
    public final HistoryItem item;
    public final ActivityGroupChatPage page;

    public GroupHistoryLoadFirst(Continuation continuation, ActivityGroupChatPage activityGroupChatPage, HistoryItem historyItem) {
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.item = historyItem;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        return new GroupHistoryLoadFirst(completion, page, item);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Saves with time 0 regardless of the item's send time, exactly as SaveGroupHistoryItemUntimed
        // does.
        ActivityGroupChatPage.saveHistoryItem(page, item, 0L);
        // Returns Unit, so the launching code gets no value back; any effect comes from what
        // saveHistoryItem does with the page and item.
        return Unit.INSTANCE;
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupHistoryLoadFirst) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
