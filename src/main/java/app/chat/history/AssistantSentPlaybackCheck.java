/*
 * Runs as a coroutine body that checks the text of one chat history item. The text is decrypted,
 * passed to normalizeUrl and then to isUrlReachable, and whatever that last call returns becomes
 * the coroutine's result. The item is fixed at construction, and both create and invoke build a
 * fresh instance that keeps it.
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

public final class AssistantSentPlaybackCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return ChatUtils.INSTANCE.isUrlReachable(ChatUtils.INSTANCE.normalizeUrl(AppUtils.INSTANCE.decrypt(this.item.getChat().getText())));
    }

    public final HistoryItem item;
    public AssistantSentPlaybackCheck(HistoryItem historyItem, Continuation continuation) {
        super(2, continuation);
        this.item = historyItem;
    }

    /**
     * The value argument goes unused, so the new instance holds only this item and the supplied
     * continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new AssistantSentPlaybackCheck(this.item, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AssistantSentPlaybackCheck) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
