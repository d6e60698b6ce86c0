/*
 * Coroutine body that asks the shared API service to end a group's live stream. The constructor
 * keeps the stream screen; create hands the same screen to a copy with the new continuation, and
 * invoke runs that copy with Unit as the resumed value.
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
 * invokeSuspend ends the live stream for stream.groupId and returns the call's result unchanged.
 */
public final class GroupStreamCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public GroupStreamCoroutine(ActivityGroupStream activityGroupStream, Continuation continuation) {
        super(2, continuation);
        this.stream = activityGroupStream;
    }

    /**
     * Declared after the constructor but still assigned there; groupId is read from it only when
     * invokeSuspend runs.
     */
    public final ActivityGroupStream stream;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GroupStreamCoroutine(stream , completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        Object result = Unit.INSTANCE;
        return ((GroupStreamCoroutine) create(coroutineScope, continuation)).invokeSuspend(result);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in result is rethrown before endLiveStream is called.
        ResultKt.throwOnFailure(result);
        Object response = AppGlobals.apiService.endLiveStream(stream.groupId);
        return response;
    }
}
