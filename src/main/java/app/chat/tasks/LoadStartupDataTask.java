/*
 * Coroutine body that fetches a one-time token through apiClient.getOneTimeToken and returns the
 * result as is, behaving the same as LoadStartupDataRetryTask. invoke creates a copy bound to the
 * completion and runs its invokeSuspend with Unit right away.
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

public final class LoadStartupDataTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public LoadStartupDataTask(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadStartupDataTask(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the token request is made only on success.
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiClient.getOneTimeToken();
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadStartupDataTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
