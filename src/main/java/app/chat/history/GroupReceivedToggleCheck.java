/*
 * Takes the HistoryItem that a GroupReceivedViewHolder is bound to in HistoryChatAdapter's history
 * list when the body runs, decrypts and normalizes its chat text, and returns the reachability
 * result from ChatUtils. invoke makes a new instance through create and runs invokeSuspend with
 * Unit. An unbound holder yields false. No call here takes a continuation, so the whole body runs
 * in one pass.
 */
package app.chat.history;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.websocket.response.HistoryItem;
import app.util5.AppUtils;
import app.util5.ChatUtils;
import app.util5.MediaHelperHolder;

// Coroutine that checks whether a message's audio file address is reachable
public final class GroupReceivedToggleCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    
    /**
     * The adapter and holder are kept instead of the item, so the lookup happens at run time.
     */
    public final HistoryChatAdapter adapter;
    public final GroupReceivedViewHolder holder;
    
    public GroupReceivedToggleCheck(HistoryChatAdapter adapter, GroupReceivedViewHolder holder, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new GroupReceivedToggleCheck(adapter, holder, completion);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((GroupReceivedToggleCheck) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ChatUtils chatUtils = MediaHelperHolder.helper;
        
        // Read when the body runs, not at launch: rows inserted or removed in between change the
        // message checked.
        int position = holder.getBindingAdapterPosition();
        // RecyclerView.NO_POSITION (-1) marks an unbound holder; the check answers false rather
        // than indexing with -1.
        if (position == -1) {
            return Boolean.FALSE;
        }
        // Reads getHistoryItems, not getItems; the entry must be a HistoryItem, or the cast
        // throws.
        HistoryItem item = (HistoryItem) adapter.getHistoryItems().get(position);
        String decrypted = AppUtils.INSTANCE.decrypt(item.getChat().getText());
        String normalized = chatUtils.normalizeUrl(decrypted);
        return chatUtils.isUrlReachable(normalized);
    }
}
