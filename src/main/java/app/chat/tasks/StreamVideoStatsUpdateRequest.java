/*
 * Asks the app's global instance to update a group's video statistics, wrapped as a coroutine body
 * over a group stream activity. invoke builds a fresh instance through create with the caller's
 * completion and runs invokeSuspend on it at once. The task always finishes with Unit, so callers
 * get no data back from it.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.group.ActivityGroupStream;

import app.util5.AppGlobals;

/**
 * Captures only the stream; its groupId is read when invokeSuspend runs.
 */
public final class StreamVideoStatsUpdateRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupStream stream;

    public StreamVideoStatsUpdateRequest(ActivityGroupStream activityGroupStream, Continuation continuation) {
        super(2, continuation);
        this.stream = activityGroupStream;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        // The value argument is unused; only the completion differs from this instance.
        return new StreamVideoStatsUpdateRequest(stream, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown and no update is requested.
        ResultKt.throwOnFailure(result);
        // The call's return value is dropped; the task completes with Unit.INSTANCE whatever
        // updateVideoStatistics returns.
        AppGlobals.instance.updateVideoStatistics(stream.groupId);
        return Unit.INSTANCE;
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((StreamVideoStatsUpdateRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
