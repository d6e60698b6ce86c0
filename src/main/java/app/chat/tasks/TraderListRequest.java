/*
 * Sends a trader request with a fixed query string through the shared api service, as a coroutine
 * body. invoke casts its arguments, creates a new instance with the caller's completion and the
 * same query, and runs invokeSuspend with Unit. The service's return value is the task's result.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.AppGlobals;

/**
 * invokeSuspend sends postTraderRequest with the stored query and returns its result unchanged.
 */
public final class TraderListRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set once in the constructor and passed to each copy made by create, so every run sends the
     * same query.
     */
    public final String query;
    public TraderListRequest(String str, Continuation continuation) {
        super(2, continuation);
        this.query = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the copy keeps the same query.
        return new TraderListRequest(query,continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        Unit result = Unit.INSTANCE;
        return ((TraderListRequest) create(coroutineScope, continuation)).invokeSuspend(result);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure the coroutine was resumed with is rethrown here, so the request is never sent.
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiService.postTraderRequest(query);
    }
}
