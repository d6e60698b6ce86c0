/*
 * Coroutine body that rebinds one HistoryAdapter row. invoke builds a fresh copy through create,
 * holding the same adapter, and runs invokeSuspend on it with Unit. No step suspends, so the whole
 * task finishes in that one call.
 */
package app.chat.history;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SelectedRowRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception carried by a failed result, so the adapter is not touched in that
        // case.
        ResultKt.throwOnFailure(result);
        // Redraws just the row at selectedPosition, read at run time rather than when the task was
        // created.
        this.adapter.notifyItemChanged(this.adapter.getSelectedPosition());
        return Unit.INSTANCE;
    }


    public final HistoryAdapter adapter;

    public SelectedRowRefreshTask(HistoryAdapter historyAdapter, Continuation continuation) {
        // Arity 2 matches the two invoke arguments, scope and continuation.
        super(2, continuation);
        this.adapter = historyAdapter;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new SelectedRowRefreshTask(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SelectedRowRefreshTask) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
