/*
 * Gets a group's video statistics through the shared api service, wrapped as a coroutine body over
 * a group stream activity. invoke creates a new instance bound to the caller's completion and runs
 * invokeSuspend straight away. The task's result is the service call's return value.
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

import com.py.hichat.chat.group.ActivityGroupStream;

/**
 * invokeSuspend fetches video statistics for stream.groupId when it runs and returns them unchanged.
 */
public final class StreamVideoStatsRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupStream stream;

    public StreamVideoStatsRequest(ActivityGroupStream stream, Continuation completion) {
        super(2, completion);
        this.stream = stream;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the new instance shares the stream and takes the given
        // completion.
        return new StreamVideoStatsRequest(stream , completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StreamVideoStatsRequest) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with, so statistics are not fetched after
        // an error.
        ResultKt.throwOnFailure(result);
        Object response = AppGlobals.apiService.getVideoStatistics(stream.groupId);
        return response;
    }
}
