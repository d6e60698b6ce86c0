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
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Decrypts and normalizes the chat text as a URL, then returns whether it is reachable.
        return ChatUtils.INSTANCE.isUrlReachable(ChatUtils.INSTANCE.normalizeUrl(AppUtils.INSTANCE.decrypt(this.item.getChat().getText())));
    }

    public final HistoryItem item;
    public GroupReceivedPlaybackCheck(HistoryItem historyItem, Continuation continuation) {
        super(2, continuation);
        this.item = historyItem;
    }
    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new GroupReceivedPlaybackCheck(this.item, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new task through b with the same item, then runs d on it.
        return ((GroupReceivedPlaybackCheck) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
