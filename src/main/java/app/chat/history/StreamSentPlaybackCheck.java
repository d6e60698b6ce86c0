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

public final class StreamSentPlaybackCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The chat text is decrypted before normalization. The value returned is exactly what
        // isUrlReachable produced.
        return ChatUtils.INSTANCE.isUrlReachable(ChatUtils.INSTANCE.normalizeUrl(AppUtils.INSTANCE.decrypt(this.item.getChat().getText())));
    }
    public final HistoryItem item;

    public StreamSentPlaybackCheck(HistoryItem historyItem, Continuation continuation) {
        super(2, continuation);
        this.item = historyItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new StreamSentPlaybackCheck(this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend on a fresh copy built by create with the same item.
        return ((StreamSentPlaybackCheck) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
