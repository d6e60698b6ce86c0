/*
 * Records a tracking event named register_success through the shared API client, passing a fixed
 * label, the username and the errorCode captured at construction. invoke builds a new instance via
 * create carrying both values, runs invokeSuspend once and returns whatever trackEvent returns.
 * Nothing is caught, so an exception from trackEvent reaches the caller.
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

public final class RegisterSuccessToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String username;
    /**
     * Passed unchanged as the last argument of trackEvent.
     */
    public final int errorCode;

    public RegisterSuccessToast(String str, int i, Continuation continuation) {
        super(2, continuation);
        this.username = str;
        this.errorCode = i;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RegisterSuccessToast(this.username, this.errorCode, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiClient.trackEvent("register_success", "注册成功", this.username, this.errorCode);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((RegisterSuccessToast) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
