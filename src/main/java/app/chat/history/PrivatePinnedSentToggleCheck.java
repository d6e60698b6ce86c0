/*
 * Takes the ModelPinHistory that a PrivatePinnedSentViewHolder is bound to in HistoryAdapter when
 * each instance is constructed. When the body runs, it decrypts and normalizes that item's chat
 * text and returns the reachability result. A missing item gives false. invoke builds a new
 * instance through create, which repeats the lookup, and then runs invokeSuspend with Unit.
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
public final class PrivatePinnedSentToggleCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final HistoryAdapter adapter;
    public final PrivatePinnedSentViewHolder holder;
    /**
     * Null when the holder reported -1 at construction.
     */
    private final ModelPinHistory item;
    
    public PrivatePinnedSentToggleCheck(HistoryAdapter adapter, PrivatePinnedSentViewHolder holder, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.holder = holder;
        // Read during construction, including the construction done by create, so the item
        // reflects the binding at that moment.
        int position = holder.getBindingAdapterPosition();
        // Only -1 maps to null. Any other value is used as an index, and the entry must be a
        // ModelPinHistory, or the cast throws during construction.
        this.item = position == -1 ? null : (ModelPinHistory) adapter.getItems().get(position);
    }
    
    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // The constructor runs again here and re-reads the position, so the running instance uses
        // the binding seen at this second construction.
        return new PrivatePinnedSentToggleCheck(adapter, holder, completion);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PrivatePinnedSentToggleCheck) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ChatUtils chatUtils = MediaHelperHolder.helper;
        
        // The item is taken at launch, so later row shifts do not change it.
        // An unbound holder yielded NO_POSITION (-1) and leaves no item.
        if (item == null) {
            return Boolean.FALSE;
        }
        String decrypted = AppUtils.INSTANCE.decrypt(item.getChat().getText());
        String normalized = chatUtils.normalizeUrl(decrypted);
        return chatUtils.isUrlReachable(normalized);
    }
}
