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

public final class StreamSentToggleCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The binding position is read at run time, so the lookup uses historyItems as bound at
        // that moment. A detached holder yields -1, which is outside the list, so the lookup is
        // skipped and the text is treated as unreachable.
        int bindingPosition = this.position.getBindingAdapterPosition();
        if (bindingPosition < 0) {
            return Boolean.FALSE;
        }
        return ChatUtils.INSTANCE.isUrlReachable(ChatUtils.INSTANCE.normalizeUrl(AppUtils.INSTANCE.decrypt(((HistoryItem) this.holder.getMList().get(bindingPosition)).getChat().getText())));
    }
    public final CompactMessageViewHolder position;
    public final GroupChatAdapter holder;
    public StreamSentToggleCheck(GroupChatAdapter groupChatAdapter, CompactMessageViewHolder compactMessageViewHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = groupChatAdapter;
        this.position = compactMessageViewHolder;
    }
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new StreamSentToggleCheck(holder, position, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StreamSentToggleCheck) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
