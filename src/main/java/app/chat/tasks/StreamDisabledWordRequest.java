/*
 * Fetches a group's disabled words from the shared api service inside a coroutine body tied to a
 * group stream activity. invoke goes through create to get a new instance with the caller's
 * completion and calls invokeSuspend on it directly. The groupId is read from the stream only at
 * that point.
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
 * invokeSuspend fetches the disabled words for stream.groupId and returns the result unchanged.
 */
public final class StreamDisabledWordRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupStream stream;

    public StreamDisabledWordRequest(ActivityGroupStream stream, Continuation completion) {
        super(2, completion);
        this.stream = stream;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the completion changes; the stream is reused and the value argument is ignored.
        return new StreamDisabledWordRequest(stream, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StreamDisabledWordRequest) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with, before the service is called.
        ResultKt.throwOnFailure(result);
        Object response = AppGlobals.apiService.getGroupDisabledWord(stream.groupId);
        return response;
    }
}
