/*
 * Acts as a coroutine body whose result is the value isUrlReachable returns for the captured
 * history item's text. That text is first decrypted and then normalized. Each run goes through
 * create, which builds a new instance bound to the caller's continuation and the same item, and
 * then through invokeSuspend, which has no suspension point and finishes in one pass.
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

public final class GroupReceivedPlaybackCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine resumed with a failure, the exception held in result is rethrown here
        // before any work starts.
        ResultKt.throwOnFailure(result);
        return ChatUtils.INSTANCE.isUrlReachable(ChatUtils.INSTANCE.normalizeUrl(AppUtils.INSTANCE.decrypt(this.item.getChat().getText())));
    }

    public final HistoryItem item;
    public GroupReceivedPlaybackCheck(HistoryItem historyItem, Continuation continuation) {
        super(2, continuation);
        this.item = historyItem;
    }
    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new GroupReceivedPlaybackCheck(this.item, continuation);
    }
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GroupReceivedPlaybackCheck) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
