/*
 * Coroutine body that lists the members of an ActivityGroupStream's group through
 * AppGlobals.instance.listGroupMembers and returns that result unchanged. The group id is passed
 * after every ".0" in it has been removed. create passes the same stream to a new instance, and
 * invoke runs it with Unit.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.group.ActivityGroupStream;

import app.util5.AppGlobals;

/**
 * Captures only the stream reference; groupId is read from it each time invokeSuspend runs.
 */
public final class StreamMemberListRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupStream stream;

    public StreamMemberListRequest(ActivityGroupStream activityGroupStream, Continuation continuation) {
        super(2, continuation);
        this.stream = activityGroupStream;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        return new StreamMemberListRequest(stream, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown first. The removal is case-sensitive and covers each
        // occurrence: "12.0" becomes "12", and "10.05" becomes "105".
        ResultKt.throwOnFailure(result);
        // groupId is given to replace with ".0" and "", and listGroupMembers receives that
        // call's result.
        return AppGlobals.instance.listGroupMembers(StringsKt.replace(stream.groupId, ".0", "", false));
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((StreamMemberListRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
