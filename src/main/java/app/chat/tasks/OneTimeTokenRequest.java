/*
 * Wraps the one-time token request as a coroutine body for withContext. invoke builds a fresh
 * instance through create and runs invokeSuspend on it with Unit. invokeSuspend rethrows a failed
 * result and otherwise returns the response string of getOneTimeToken without suspending.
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

public final class OneTimeTokenRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Always passes 2, the same value the other tasks here give to super in their
        // constructors.
        return new OneTimeTokenRequest(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call runs on its own new instance, so one object can be handed to several
        // withContext calls.
        return ((OneTimeTokenRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiClient.getOneTimeToken();
    }

    /**
     * i is the arity given to SuspendLambda, counting the scope and the continuation.
     */
    public OneTimeTokenRequest(int i, Continuation continuation) {
        super(i, continuation);
    }
}
