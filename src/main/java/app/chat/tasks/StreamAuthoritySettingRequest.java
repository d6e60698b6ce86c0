/*
 * Asks the shared api service for a group's authority setting, shaped as a coroutine body over a
 * group stream activity. invoke creates a fresh instance bound to the caller's completion and runs
 * invokeSuspend on it right away. The service call's return value becomes the task's result with
 * no parsing or checks.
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
 * invokeSuspend returns the group authority setting for stream.groupId as fetched when invokeSuspend runs.
 */
public final class StreamAuthoritySettingRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupStream stream;

    public StreamAuthoritySettingRequest(ActivityGroupStream stream, Continuation continuation) {
        super(2, continuation);
        this.stream = stream;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is dropped; the copy keeps the same stream reference.
        return new StreamAuthoritySettingRequest(stream , completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StreamAuthoritySettingRequest) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so no request goes out.
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiService.getGroupAuthoritySetting(stream.groupId);
    }
}
