/*
 * Coroutine body that pins one history entry in the group chat page's chat through
 * apiClient.pinHistory. invoke casts its arguments and has create make a fresh instance with the
 * same page and historyId bound to the given completion, then runs it with Unit. The chat id is
 * rebuilt from the page's current groupId on each run, while the historyId stays the one fixed at
 * construction.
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
import app.util5.AppGlobals;

/**
 * Calls pinHistory with the stored historyId and a chat id built from "g" and the page's groupId.
 */
public final class GroupPinRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupChatPage chatPage;
    public final String historyId;

    /**
     * The continuation comes first here, unlike the sibling requests, where it is the last
     * parameter.
     */
    public GroupPinRequest(Continuation continuation, ActivityGroupChatPage chatPage, String historyId) {
        super(2, continuation);
        this.chatPage = chatPage;
        this.historyId = historyId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GroupPinRequest(continuation, chatPage, historyId);
    }

    /**
     * The historyId is passed as given, and the apiClient result is returned unchanged.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiClient.pinHistory("g" + chatPage.groupId, historyId);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return ((GroupPinRequest) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
