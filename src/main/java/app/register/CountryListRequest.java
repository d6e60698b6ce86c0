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
 * Coroutine body that GETs the country list and returns the raw response for the caller to use.
 */
public final class CountryListRequest extends SuspendLambda implements Function2 {

    public CountryListRequest(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new CountryListRequest(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object response;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            ApiService api = AppGlobals.instance;
            // If this throws, the stack trace is printed and callers receive an empty string
            // instead of an error.
            response = ApiService.sendRequest("/sso/getCountryList", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return response;
    }

    @Override // app.coroutine.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((CountryListRequest) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }
}
