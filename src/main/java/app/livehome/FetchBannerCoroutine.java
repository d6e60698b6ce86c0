/*
 * Coroutine body that fetches global banner data with a GET on /banner/global and returns the
 * response directly as the coroutine's result. invoke builds a fresh instance through create,
 * ignoring the value argument, and runs it once with Unit.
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

public final class FetchBannerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchBannerCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any request is sent.
        ResultKt.throwOnFailure(result);
        try {
            ApiService apiService = AppGlobals.apiClient;
            return ApiService.sendRequest("/banner/global?branch=101", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchBannerCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public FetchBannerCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
