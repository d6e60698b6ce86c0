/*
 * Coroutine body that returns the result of apiClient.getOneTimeToken unchanged, making the same
 * call as LoadStartupDataTask. invoke casts its arguments, builds a copy via create and runs
 * invokeSuspend at once, so the token request runs on the thread that starts the coroutine.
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

public final class LoadStartupDataRetryTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Whatever arity is given here, the copies made by create use 2.
     */
    public LoadStartupDataRetryTask(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadStartupDataRetryTask(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiClient.getOneTimeToken();
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadStartupDataRetryTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
