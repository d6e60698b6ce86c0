/*
 * Coroutine body that loads one influencer record for the streamerId held by the given
 * StreamerViewModel, through a GET on /b2b/influencers/{id}, and returns the response as its
 * result. create copies the view model reference into a new instance, and invoke runs that copy
 * with Unit.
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

public final class FetchInfluencerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StreamerViewModel request;

    public FetchInfluencerCoroutine(StreamerViewModel streamerViewModel, Continuation continuation) {
        super(2, continuation);
        this.request = streamerViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchInfluencerCoroutine(this.request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiService apiService = AppGlobals.apiClient;
        // The id is read when the body runs, not when the coroutine is built, and is appended in
        // decimal; for example, 42 gives /b2b/influencers/42.
        long streamerId = this.request.streamerId;
        try {
            return ApiService.sendRequest("/b2b/influencers/" + streamerId, "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchInfluencerCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
