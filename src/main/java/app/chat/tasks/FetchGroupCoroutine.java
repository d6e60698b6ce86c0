/*
 * Coroutine body that fetches a one-time token from the shared API service and completes with
 * whatever getOneTimeToken returns. invoke builds a fresh copy through create and runs its
 * invokeSuspend with Unit, so the instance that invoke is called on acts only as a template.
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

/**
 * Requests a one-time token; the i given to the constructor does not carry into copies from create,
 * which always pass 2.
 */
public final class FetchGroupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public FetchGroupCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchGroupCoroutine(2,completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        Unit result = Unit.INSTANCE;
        return ((FetchGroupCoroutine) create(coroutineScope, continuation)).invokeSuspend(result);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if result carries a failure; the Unit that invoke passes goes
        // through untouched.
        ResultKt.throwOnFailure(result);
        // Exceptions from getOneTimeToken are not caught here, so they propagate to the
        // coroutine's caller.
        Object data = AppGlobals.apiService.getOneTimeToken();
        return data;
    }
}
