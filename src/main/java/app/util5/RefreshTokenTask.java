/*
 * Coroutine body that sends a GET to /sso/refreshToken through AppGlobals.apiClient and returns
 * the response text, or an empty string if the request throws.
 */
package app.util5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshTokenTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public RefreshTokenTask(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new RefreshTokenTask(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The empty default marks a failed refresh, since the exception is only printed.
        String response = "";
        ResultKt.throwOnFailure(result);
        try {
            response = AppGlobals.apiClient.request("/sso/refreshToken", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke runs a fresh instance at once with Unit. The body never suspends, so it finishes
        // inside this call.
        return ((RefreshTokenTask) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
