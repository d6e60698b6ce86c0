/*
 * Deletes one reservation, identified by the id string, through the shared AppGlobals.instance
 * service from inside a Kotlin coroutine. invoke builds a fresh copy through create, carrying over
 * the id, and runs invokeSuspend on it at once, so the service call happens on the caller's thread
 * and its return value becomes the coroutine result.
 */
package app.live;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.util5.AppGlobals;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that cancels one reservation (input is its id) through the shared service and
 * returns the result directly, without suspending.
 */
public final class DeleteReservationCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String input;

    public DeleteReservationCoroutine(String input, Continuation completion) {
        super(2, completion);
        this.input = input;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeleteReservationCoroutine(input, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DeleteReservationCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the delete is sent only after a successful
        // resume.
        ResultKt.throwOnFailure(result);
        return AppGlobals.instance.deleteReservation(input);
    }
}
