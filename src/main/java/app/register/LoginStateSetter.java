/*
 * Calls updateDeviceInfo with true on the shared API client from a coroutine body and returns
 * Unit. invoke builds a new instance through create and runs invokeSuspend once. Since nothing
 * suspends, the call finishes before invoke returns, and an exception from it is not caught here
 * but passes to the caller.
 */
package app.register;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import app.util5.AppGlobals;

public final class LoginStateSetter extends SuspendLambda implements Function2<Object, Object, Object> {

    public LoginStateSetter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoginStateSetter(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AppGlobals.apiClient.updateDeviceInfo(true);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((LoginStateSetter) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
