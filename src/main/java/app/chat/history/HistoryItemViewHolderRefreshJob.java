/*
 * Asks ChatHistoryAdapter to rebind the row at its selected position and completes with Unit.
 * invoke builds a new instance through create and runs invokeSuspend once. Because the body
 * updates a RecyclerView adapter, the launching scope has to dispatch on the main thread.
 */
package app.chat.history;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine for ChatHistoryAdapter refresh Job
public final class HistoryItemViewHolderRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    
    /**
     * The only state; the selected position is read from it when the body runs, not when the job
     * is created.
     */
    public final ChatHistoryAdapter adapter;
    
    public HistoryItemViewHolderRefreshJob(ChatHistoryAdapter adapter, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
    }
    
    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new HistoryItemViewHolderRefreshJob(adapter, completion);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // coroutineScope must be a CoroutineScope or null, or the cast throws before any work runs.
        return ((HistoryItemViewHolderRefreshJob) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value; the first run gets Unit.
        ResultKt.throwOnFailure(result);
        
        // Only the selected row is rebound; the other rows keep their views.
        adapter.notifyItemChanged(adapter.getSelectedPosition());
        
        return Unit.INSTANCE;
    }
}
