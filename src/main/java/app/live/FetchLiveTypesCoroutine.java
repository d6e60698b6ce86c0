package app.live;

import app.coroutine.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.functions.Function2;
import app.result.ResultKt;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.util.pair.Unit;
import app.util5.ApiService;
import app.util5.AppGlobals;
import app.coroutine.scope.CoroutineScope;

/**
 * Coroutine body that requests the live types and returns the raw response text.
 */
public final class FetchLiveTypesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public FetchLiveTypesCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Arity is always 2 here, whatever the original instance was given.
        return new FetchLiveTypesCoroutine(2, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return ((FetchLiveTypesCoroutine) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failure, rethrow it before the request.
        ResultKt.throwOnFailure(result);
        ApiService apiService = AppGlobals.instance;
        try {
            return ApiService.sendRequest("/video/liveTypes", "GET", "", "");
        } catch (Exception e) {
            // Any exception is printed and turned into an empty string, so callers get "" and no
            // exception.
            e.printStackTrace();
            return "";
        }
    }
}
