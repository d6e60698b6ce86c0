package app.register;

import app.coroutine.Continuation;
import app.coroutine.functions.Function2;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.scope.CoroutineScope;
import app.result.ResultKt;
import app.util.pair.Unit;
import app.util5.ApiService;
import app.util5.AppGlobals;

/**
 * Coroutine body that GETs the registration type and returns the response, or an empty string if
 * the request throws.
 */
public final class RegistrationTypeRequest extends SuspendLambda implements Function2 {

    public RegistrationTypeRequest(int i, Continuation continuation) {
        super(i, continuation);
    }

    /**
     * The value argument is ignored, and each start gets a fresh instance with arity 2.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new RegistrationTypeRequest(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object response;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            ApiService api = AppGlobals.instance;
            // Exceptions are printed and swallowed, so callers cannot tell a failure from an empty
            // reply.
            response = ApiService.sendRequest("/sso/registration/type", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return response;
    }

    @Override // app.coroutine.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((RegistrationTypeRequest) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }
}
