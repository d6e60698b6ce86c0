/*
 * Fetches a group's live stream data from the shared api service, wrapped as a coroutine body over
 * a group stream activity. invoke casts its raw arguments, builds a fresh instance through create
 * with the caller's completion, and starts invokeSuspend with Unit. The value the service call
 * returns becomes the task's result.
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
 * invokeSuspend fetches live stream data for stream.groupId when it runs and returns it as the task result.
 */
public final class StreamLiveInfoRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupStream stream;
    public StreamLiveInfoRequest(ActivityGroupStream activityGroupStream, Continuation continuation) {
        super(2, continuation);
        this.stream = activityGroupStream;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies share the same activity, so each reads its groupId at run time.
        return new StreamLiveInfoRequest(stream , continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Both casts throw ClassCastException if the raw Function2 arguments are not a scope and a
        // continuation.
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Unit is the starting result value; it is only checked for failure and carries no data.
        Unit result = Unit.INSTANCE;
        return ((StreamLiveInfoRequest) create(coroutineScope, continuation)).invokeSuspend(result);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the service is called.
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiService.getGroupLiveStream(stream.groupId);
    }

    
}
