/*
 * Starts a live stream for the search dialog's group and the given id through
 * AppGlobals.instance.startLiveStream, returning the service's result as the coroutine result.
 * invoke builds a fresh instance through create, copying the dialog and id, then runs
 * invokeSuspend directly; groupId is read from the dialog at that moment.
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

public final class SearchGameStartLiveCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SearchGameDialogFragment dialog;
    public final String id;

    public SearchGameStartLiveCoroutine(SearchGameDialogFragment dialog, String id, Continuation completion) {
        super(2, completion);
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SearchGameStartLiveCoroutine(dialog, id, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SearchGameStartLiveCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result so startLiveStream is only called after a successful
        // resume.
        ResultKt.throwOnFailure(result);
        return AppGlobals.instance.startLiveStream(dialog.groupId, id);
    }
}
