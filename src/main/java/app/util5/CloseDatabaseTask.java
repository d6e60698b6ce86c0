/*
 * Coroutine body that calls connect() on its captured WebSocketManager and completes with Unit. It
 * has no other side effect and never suspends.
 */
package app.util5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class CloseDatabaseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The manager given to the constructor. create hands the same reference to each new instance.
     */
    public final WebSocketManager database;

    public CloseDatabaseTask(WebSocketManager webSocketManager, Continuation continuation) {
        super(2, continuation);
        this.database = webSocketManager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CloseDatabaseTask(this.database, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // connect runs on whichever dispatcher launched this body. Any exception it throws
        // propagates out of invokeSuspend.
        this.database.connect();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CloseDatabaseTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
