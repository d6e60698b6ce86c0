package app.register;

import app.coroutine.Continuation;
import app.coroutine.functions.Function2;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.scope.CoroutineScope;
import app.result.ResultKt;
import app.util.pair.Unit;
import app.util5.AppGlobals;

/**
 * Calls updateDeviceInfo(true) and returns Unit, keeping no result and never suspending.
 */
public final class LoginStateSetter extends SuspendLambda implements Function2 {

    public LoginStateSetter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new LoginStateSetter(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before the update, so the update never runs on a failure
        // result.
        ResultKt.throwOnFailure(result);
        AppGlobals.instance.updateDeviceInfo(true);
        return Unit.INSTANCE;
    }

    @Override // app.coroutine.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((LoginStateSetter) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }
}
