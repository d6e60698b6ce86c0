/*
 * Resolves the ModelPinHistory that a PinnedMessageHolder is bound to in HistoryAdapter when the
 * body runs, then returns the reachability verdict for its decrypted, normalized chat text. invoke
 * creates a fresh instance through create and runs invokeSuspend with Unit. Any negative binding
 * position gives false. No call takes a continuation, so the body completes in one pass.
 */
package app.chat.history;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.models.ModelPinHistory;
import app.util5.AppUtils;
import app.util5.ChatUtils;
import app.util5.MediaHelperHolder;

// Coroutine that checks whether a message's audio file address is reachable
public final class PrivatePinnedReceivedToggleCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    
    /**
     * The adapter and holder are kept instead of the item, so the row is resolved at run time.
     */
    public final HistoryAdapter adapter;
    public final PinnedMessageHolder holder;
    
    public PrivatePinnedReceivedToggleCheck(HistoryAdapter adapter, PinnedMessageHolder holder, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new PrivatePinnedReceivedToggleCheck(adapter, holder, completion);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PrivatePinnedReceivedToggleCheck) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ChatUtils chatUtils = MediaHelperHolder.helper;
        
        // Read when the body runs, so insertions or removals after launch change which row is
        // used.
        int position = holder.getBindingAdapterPosition();
        // Covers RecyclerView.NO_POSITION (-1) and any other negative value, so no negative index
        // reaches the list.
        if (position < 0) {
            return Boolean.FALSE;
        }
        // The entry at this position must be a ModelPinHistory, or the cast throws
        // ClassCastException.
        ModelPinHistory item = (ModelPinHistory) adapter.getItems().get(position);
        String decrypted = AppUtils.INSTANCE.decrypt(item.getChat().getText());
        String normalized = chatUtils.normalizeUrl(decrypted);
        return chatUtils.isUrlReachable(normalized);
    }
}
