/*
 * Coroutine body that passes a group id to apiClient.postTraderRequest and returns its result
 * unchanged. invoke builds a fresh copy through create and runs invokeSuspend on it at once. The
 * call has no suspension point, so it runs on whichever thread started the coroutine.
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

public final class GroupLookupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String groupId;

    public GroupLookupTask(String content, Continuation continuation) {
        // Arity 2 matches Function2: a scope and a completion.
        super(2, continuation);
        this.groupId = content;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GroupLookupTask(groupId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any request is made.
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiClient.postTraderRequest(groupId);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return ((GroupLookupTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
