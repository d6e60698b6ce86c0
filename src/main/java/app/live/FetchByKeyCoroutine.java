package app.live;

import app.coroutine.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.functions.Function2;
import app.result.ResultKt;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.util.pair.Unit;
import app.util5.AppGlobals;
import app.coroutine.scope.CoroutineScope;

/**
 * Coroutine body that fetches settings for one key from the shared service and returns the result
 * directly, without suspending.
 */
public final class FetchByKeyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String input;

    public FetchByKeyCoroutine(String input, Continuation completion) {
        super(2, completion);
        this.input = input;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each start gets a fresh instance carrying the same input, and the value argument is
        // ignored.
        return new FetchByKeyCoroutine(input, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FetchByKeyCoroutine) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failure, rethrow it before any request is made.
        ResultKt.throwOnFailure(result);
        return AppGlobals.instance.getSettingsByKey(input);
    }
}
