/*
 * Acts as a coroutine body that yields isUrlReachable's answer for the captured history item's
 * chat text, after that text has been decrypted and normalized. The item is set once in the
 * constructor. The continuation comes from create, and invoke builds through create before running
 * the body with Unit as the resume value.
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

public final class StreamSentPlaybackCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return ChatUtils.INSTANCE.isUrlReachable(ChatUtils.INSTANCE.normalizeUrl(AppUtils.INSTANCE.decrypt(this.item.getChat().getText())));
    }
    public final HistoryItem item;

    public StreamSentPlaybackCheck(HistoryItem historyItem, Continuation continuation) {
        super(2, continuation);
        this.item = historyItem;
    }

    /**
     * The value argument goes unused, and only the item and the new continuation reach the copy.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new StreamSentPlaybackCheck(this.item, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs invokeSuspend on a fresh copy built by create with the same item.
        return ((StreamSentPlaybackCheck) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
