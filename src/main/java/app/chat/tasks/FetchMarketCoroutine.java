/*
 * Coroutine body that fetches the group market listing with a GET to /group/market and completes
 * with the response string. invoke runs a copy built by create, with Unit as the resumed value.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.ApiService;
import app.util5.AppGlobals;

public final class FetchMarketCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public FetchMarketCoroutine(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies always get arity 2, whatever i this instance was built with.
        return new FetchMarketCoroutine(2,completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // invoke runs a fresh copy made by create, never this instance itself.
        return ((FetchMarketCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Starts empty, so a failed request completes with an empty string instead of throwing.
        String data = "";
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiService apiService = AppGlobals.apiService;
        // Any exception from sendRequest is printed and not rethrown, so the coroutine still
        // completes normally.
        try {
            data = ApiService.sendRequest("/group/market" , "GET" , "" , "");
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return data;
    }
    
}
