/*
 * Coroutine body that asks AppGlobals.apiService for a one-time token and hands back the answer as
 * the coroutine's value. invoke casts its arguments, builds a copy through create and runs
 * invokeSuspend on it with Unit.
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
 * Makes the same one-time token request as FetchGroupCoroutine; copies from create always pass 2 to
 * super.
 */
public final class AssetsAppTokenRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public AssetsAppTokenRequest(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the copy carries no state besides its continuation.
        return new AssetsAppTokenRequest(2,continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        Unit result = Unit.INSTANCE;
        return ((AssetsAppTokenRequest) create(coroutineScope, continuation)).invokeSuspend(result);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any request is made.
        ResultKt.throwOnFailure(result);
        // Called directly with no suspension point, so the request runs on whichever thread is
        // executing invokeSuspend.
        Object data = AppGlobals.apiService.getOneTimeToken();
        return data;
    }
    
}
