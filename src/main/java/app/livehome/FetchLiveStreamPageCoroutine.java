/*
 * Coroutine body that asks apiClient for one page of the B2B live list and returns that response
 * as its result. The page number is the one the owning LiveStreamListViewModel reports at the
 * moment the body runs. invoke creates a new instance bound to the same owner and runs it with
 * Unit.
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

public final class FetchLiveStreamPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveStreamListViewModel owner;

    public FetchLiveStreamPageCoroutine(LiveStreamListViewModel liveStreamListViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = liveStreamListViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchLiveStreamPageCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiService apiService = AppGlobals.apiClient;
        // Nothing is caught here: an exception from getPageNum or getB2bLiveList propagates out of
        // the coroutine.
        int page = this.owner.getPageNum();
        return apiService.getB2bLiveList(page);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchLiveStreamPageCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
