/*
 * Coroutine body that calls connect() on the captured WebSocketManager and then completes with
 * Unit. It does no other work and never suspends.
 */
package app.util5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class CloseCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The manager captured at construction. create passes it on to every copy, so each run acts on
     * the same instance.
     */
    public final WebSocketManager cache;

    public CloseCacheTask(WebSocketManager webSocketManager, Continuation continuation) {
        super(2, continuation);
        this.cache = webSocketManager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CloseCacheTask(this.cache, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Nothing here catches errors, so an exception from connect reaches the coroutine's
        // caller.
        this.cache.connect();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CloseCacheTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
