/*
 * Coroutine body that shows a long toast with the Enabled_Notifications string using the captured
 * Context, then completes with Unit without suspending.
 */
package app.util5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.widget.Toast;
import kotlin.ResultKt;
import com.py.hichat.R;

public final class ShowMessageToast extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Context used for the toast. create passes it to every copy.
     */
    public final Context context;

    public ShowMessageToast(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowMessageToast(this.context, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Toast.makeText needs a thread with a Looper, so this body must run on one, for example
        // the main thread.
        Toast.makeText(this.context, R.string.Enabled_Notifications, Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke runs a new instance at once, so the toast is shown before invoke returns.
        return ((ShowMessageToast) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
