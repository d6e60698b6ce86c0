/*
 * Coroutine body whose only work is one server call with the chat page's groupId, returned as it
 * comes. invoke casts its arguments, has create produce a fresh instance with the same page and
 * the given completion, and starts it with Unit. Unlike the sibling requests, it goes through
 * AppGlobals.apiService rather than apiClient, and the groupId is taken from the page only when
 * invokeSuspend runs.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.AppGlobals;

import com.py.hichat.chat.group.ActivityGroupChatPage;

/**
 * Ends the live stream for the page's group, the same call GroupStreamCoroutine makes from the
 * stream activity.
 */
public final class GroupLiveEndRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupChatPage page;

    public GroupLiveEndRequest(ActivityGroupChatPage fragmentGroupChatPage, Continuation continuation) {
        super(2, continuation);
        this.page = fragmentGroupChatPage;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GroupLiveEndRequest(page,continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        Unit result = Unit.INSTANCE;
        return ((GroupLiveEndRequest) create(coroutineScope, continuation)).invokeSuspend(result);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception held by a failed incoming result, so a failure
        // passed in never reaches the server call.
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiService.endLiveStream(page.groupId);
    }
    
}
