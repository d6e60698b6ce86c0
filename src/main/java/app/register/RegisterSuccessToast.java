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
 * Sends a tracking event rather than displaying anything, and returns whatever trackEvent returns.
 */
public final class RegisterSuccessToast extends SuspendLambda implements Function2 {
    public final String username;
    public final int errorCode;

    public RegisterSuccessToast(String str, int i, Continuation continuation) {
        super(2, continuation);
        this.username = str;
        this.errorCode = i;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new RegisterSuccessToast(this.username, this.errorCode, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The event key and label are fixed literals, so username and errorCode are the only
        // values that vary per call.
        return AppGlobals.instance.trackEvent("register_success", "注册成功", this.username, this.errorCode);
    }

    @Override // app.coroutine.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((RegisterSuccessToast) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }
}
