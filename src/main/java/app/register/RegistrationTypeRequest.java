/*
 * Reads /sso/registration/type with a GET through the shared API client in a coroutine body.
 * invoke creates a fresh instance with arity 2 and runs invokeSuspend once, returning the response
 * as produced.
 */
package app.register;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import app.util5.ApiService;
import app.util5.AppGlobals;

public final class RegistrationTypeRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    public RegistrationTypeRequest(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RegistrationTypeRequest(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object response;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Any exception from the request is printed and swallowed, and an empty string is returned
        // in its place. The caller gets text either way and cannot tell a failure from an empty
        // reply.
        try {
            ApiService api = AppGlobals.apiClient;
            response = api.sendRequest("/sso/registration/type", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return response;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((RegistrationTypeRequest) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
