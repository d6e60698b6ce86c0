/*
 * Runs as a coroutine body for one captured history item. It decrypts the item's chat text,
 * normalizes the result and hands it to isUrlReachable, and the value that call returns becomes
 * the coroutine's result. The body never suspends, so each run finishes on whichever thread the
 * launching scope's dispatcher supplies.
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

public final class StreamReceivedPlaybackCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception held in result when the coroutine resumed with a failure, so the
        // check never runs on a failed resume.
        ResultKt.throwOnFailure(result);
        return ChatUtils.INSTANCE.isUrlReachable(ChatUtils.INSTANCE.normalizeUrl(AppUtils.INSTANCE.decrypt(this.item.getChat().getText())));
    }

    public final HistoryItem item;

    public StreamReceivedPlaybackCheck(HistoryItem historyItem, Continuation continuation) {
        super(2, continuation);
        this.item = historyItem;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new StreamReceivedPlaybackCheck(this.item, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Always runs on a fresh instance made by create, carrying the same item.
        return ((StreamReceivedPlaybackCheck) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
