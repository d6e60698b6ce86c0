/*
 * Coroutine body that returns the banner list for id 1001 from AppGlobals.apiClient as its result;
 * invokeSuspend never returns COROUTINE_SUSPENDED itself. invoke makes a fresh instance through
 * create and runs invokeSuspend with Unit; the value passed to create is ignored.
 */
package app.livehome;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.util5.AppGlobals;

import kotlinx.coroutines.CoroutineScope;

public final class FetchHomeBannersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchHomeBannersCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the banner call is made.
        ResultKt.throwOnFailure(result);
        // Uses the same call as FetchAdBannersCoroutine, with 1001 instead of 1000. Exceptions are not
        // caught here.
        return AppGlobals.apiClient.getBannerList(1001);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchHomeBannersCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public FetchHomeBannersCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
