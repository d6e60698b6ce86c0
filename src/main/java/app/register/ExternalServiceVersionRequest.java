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
 * Coroutine body that GETs the external service version and returns the response string unchanged.
 */
public final class ExternalServiceVersionRequest extends SuspendLambda implements Function2 {

    public ExternalServiceVersionRequest(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ExternalServiceVersionRequest(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            ApiService api = AppGlobals.instance;
            String str = ApiService.sendRequest("/version/externalService", "GET", "", "");
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            // Errors come back as an empty string rather than an exception, so callers must check
            // for "".
            return "";
        }
    }

    @Override // app.coroutine.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ExternalServiceVersionRequest) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }
}
