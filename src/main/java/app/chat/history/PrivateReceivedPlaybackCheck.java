/*
 * Decrypts the chat text of the HistoryItem given at construction, normalizes it with
 * ChatUtils.normalizeUrl, and returns what isUrlReachable reports. invoke creates a new instance
 * through create and runs invokeSuspend once with Unit. No call takes a continuation, so the body
 * completes in one pass.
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
public final class PrivateReceivedPlaybackCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    
    /**
     * Set once and copied by create, so every run checks the same message.
     */
    public final HistoryItem item;
    
    public PrivateReceivedPlaybackCheck(HistoryItem item, Continuation completion) {
        // Arity 2 matches Function2: scope and continuation.
        super(2, completion);
        this.item = item;
    }
    
    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new PrivateReceivedPlaybackCheck(item, completion);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PrivateReceivedPlaybackCheck) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value; started with Unit, so it passes.
        ResultKt.throwOnFailure(result);
        ChatUtils chatUtils = MediaHelperHolder.helper;
        
        String decrypted = AppUtils.INSTANCE.decrypt(item.getChat().getText());
        String normalized = chatUtils.normalizeUrl(decrypted);
        return chatUtils.isUrlReachable(normalized);
    }
}
