/*
 * Coroutine body that reads the recent chats from the fragment's recent-chat database and returns
 * them as the coroutine's result. The fragment is captured once and passed to each copy that
 * create makes, and invoke runs the copy immediately with Unit.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.room.recent_chat.RecentChatDatabase;

public final class RecentChatLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssistantListFragment this$0;

    public RecentChatLoader(AssistantListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RecentChatLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RecentChatLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // getValue is called on every run and its result is cast to RecentChatDatabase, so the
        // holder must yield that type or a ClassCastException follows. The DAO query then runs on
        // the invoking thread.
        return ((RecentChatDatabase) this.this$0.lazyHolder.getValue()).getRecentChatDao().getRecentChats();
    }
}
