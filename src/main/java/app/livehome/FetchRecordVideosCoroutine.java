/*
 * Coroutine body that requests a page of recorded videos for one streamer, builds the path from
 * the StreamerViewModel's streamerId and historyPage, and returns the GET response as its result.
 * create rebinds the same view model to a new continuation, and invoke runs that copy with Unit.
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

public final class FetchRecordVideosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StreamerViewModel request;

    public FetchRecordVideosCoroutine(StreamerViewModel streamerViewModel, Continuation continuation) {
        super(2, continuation);
        this.request = streamerViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchRecordVideosCoroutine(this.request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiService apiService = AppGlobals.apiClient;
        // Both values are read at run time; for example, streamerId 42 and historyPage 3 give
        // /b2b/recordVideoList/42?pageNum=3.
        int page = this.request.historyPage;
        long streamerId = this.request.streamerId;
        try {
            return ApiService.sendRequest("/b2b/recordVideoList/" + streamerId + "?pageNum=" + page, "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchRecordVideosCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
