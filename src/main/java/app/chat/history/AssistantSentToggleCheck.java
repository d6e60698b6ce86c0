/*
 * Reports, as a coroutine body, whether the audio address of a sent row is reachable.
 * invokeSuspend reads the binding position of the view holder stored in position and looks the
 * item up in the adapter stored in holder. It then decrypts and normalizes that item's chat text
 * and returns isUrlReachable's result. invoke builds a fresh copy through create and runs it with
 * Unit.
 */
package app.chat.history;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.AppUtils;
import app.util5.ChatUtils;
import com.py.hichat.websocket.response.HistoryItem;

public final class AssistantSentToggleCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The position is read when d runs, not at construction, so the lookup follows the
        // holder's current binding. An unbound holder reports -1, which is not a valid index.
        int bindingPosition = this.position.getBindingAdapterPosition();
        if (bindingPosition == -1) {
            return Boolean.FALSE;
        }
        // Order matters: normalizeUrl gets decrypt's output, and getChat() must not return null.
        return ChatUtils.INSTANCE.isUrlReachable(ChatUtils.INSTANCE.normalizeUrl(AppUtils.INSTANCE.decrypt(((HistoryItem) this.holder.getItems().get(bindingPosition)).getChat().getText())));
    }

    public final AssistantSentViewHolder position;
    public final HistoryAdapter holder;

    /**
     * The adapter goes into holder and the view holder into position.
     */
    public AssistantSentToggleCheck(HistoryAdapter historyAdapter, AssistantSentViewHolder messageViewHolder2, Continuation continuation) {
        super(2, continuation);
        holder = historyAdapter;
        position = messageViewHolder2;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        // The value argument is ignored, and the copy shares both references.
        return new AssistantSentToggleCheck(holder, position, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AssistantSentToggleCheck) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
