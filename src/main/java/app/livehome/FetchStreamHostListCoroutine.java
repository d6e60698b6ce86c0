/*
 * Coroutine body that fetches the stream host list with a GET on /b2b/streamHostList, without
 * parameters, and returns the response as its result. It holds no state, so create ignores its
 * value and builds a plain new instance with arity 2, which invoke then runs with Unit.
 */
package app.livehome;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.util5.ApiService;
import app.util5.AppGlobals;

import kotlinx.coroutines.CoroutineScope;

public final class FetchStreamHostListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchStreamHostListCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the request is made.
        ResultKt.throwOnFailure(result);
        try {
            ApiService apiService = AppGlobals.apiClient;
            return ApiService.sendRequest("/b2b/streamHostList", "GET", "", "");
        } catch (Exception e) {
            // Request errors are printed and replaced by an empty string, so a failure reaches the
            // caller as an empty response.
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchStreamHostListCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public FetchStreamHostListCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
