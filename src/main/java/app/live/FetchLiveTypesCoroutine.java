/*
 * Requests the available live types with a GET to /video/liveTypes and yields the response string
 * as the coroutine result. With no captured state, create always builds a new instance with arity
 * 2 and ignores its value argument, and invoke runs invokeSuspend on it right away.
 */
package app.live;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.util5.ApiService;
import app.util5.AppGlobals;
import kotlinx.coroutines.CoroutineScope;

public final class FetchLiveTypesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public FetchLiveTypesCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchLiveTypesCoroutine(2, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return ((FetchLiveTypesCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiService apiService = AppGlobals.instance;
        try {
            return ApiService.sendRequest("/video/liveTypes", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
