/*
 * Coroutine body that runs the given fragment's recent-chat sync over one received response and
 * returns Unit. The fragment and the response are fixed at construction and carried into every
 * copy that create makes, so each run syncs the same response object. invoke expects a
 * CoroutineScope and a Continuation and starts the copy immediately. The body never suspends, so
 * it completes within that call.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.websocket.response.ResponseRecentChatList;

/**
 * Hands the captured response list to the fragment's syncRecentChats.
 */
public final class RecentChatListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssistantListFragment this$0;
    public final ResponseRecentChatList $this_saveRecentList;

    public RecentChatListUpdater(AssistantListFragment fragment, ResponseRecentChatList responseRecentChatList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$this_saveRecentList = responseRecentChatList;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RecentChatListUpdater(this.this$0, this.$this_saveRecentList, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RecentChatListUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Runs on whichever thread invokes the coroutine, because nothing here switches
        // dispatcher.
        this.this$0.syncRecentChats(this.$this_saveRecentList);
        return Unit.INSTANCE;
    }
}
