/*
 * Coroutine body that hands a GroupStreamRefreshTask for an ActivityGroupStream to the activity's
 * runOnUiThread, then completes with Unit. Only the stream is captured. create reuses it for a new
 * instance, and invoke runs that instance with Unit. The task's second constructor argument is the
 * fixed value 2.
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

public final class StreamRunOnUi extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupStream stream;

    public StreamRunOnUi(ActivityGroupStream activityGroupStream, Continuation continuation) {
        super(2, continuation);
        this.stream = activityGroupStream;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        // Each launch gets a new instance holding the same stream reference.
        return new StreamRunOnUi(stream, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before anything is posted to the UI thread.
        ResultKt.throwOnFailure(result);
        ActivityGroupStream activityGroupStream = stream;
        // runOnUiThread runs the refresh at once only when invokeSuspend is already on the UI thread;
        // otherwise it is queued and invokeSuspend returns first.
        activityGroupStream.runOnUiThread(new GroupStreamRefreshTask(activityGroupStream, 2));
        return Unit.INSTANCE;
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((StreamRunOnUi) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
