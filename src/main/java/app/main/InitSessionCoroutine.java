/*
 * Sends device information through the API client as a coroutine body and completes with Unit, so
 * callers get no value from the update itself. create always makes a two-argument instance and
 * invoke starts it with Unit.
 */
package app.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.util5.AppGlobals;
import kotlinx.coroutines.CoroutineScope;

public final class InitSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public InitSessionCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new InitSessionCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InitSessionCoroutine) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The false argument is passed to updateDeviceInfo unchanged on every run.
        AppGlobals.apiClient.updateDeviceInfo(false);
        return Unit.INSTANCE;
    }
}
