/*
 * Coroutine body that asks apiClient for the pin list of the chat page's group and hands back
 * whatever that call returns. invoke is the entry point: it casts its scope and completion, has
 * create build a fresh instance bound to that completion and the same page, then runs
 * invokeSuspend with Unit. invokeSuspend first rethrows a failed incoming result, then reads
 * groupId from the page at that moment.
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
 * Fetches the group's pinned messages (pin list of "g" + groupId, order "1").
 */
public final class GroupChatPinListRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupChatPage chatPage;

    public GroupChatPinListRequest(ActivityGroupChatPage chatPage, Continuation continuation) {
        // Arity 2 matches the scope and completion arguments that invoke receives.
        super(2, continuation);
        this.chatPage = chatPage;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GroupChatPinListRequest(chatPage, continuation);
    }

    /**
     * Example: groupId "42" sends the chat id "g42". The apiClient result is returned unchanged.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiClient.getPinList("g" + chatPage.groupId, "1");
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return ((GroupChatPinListRequest) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
