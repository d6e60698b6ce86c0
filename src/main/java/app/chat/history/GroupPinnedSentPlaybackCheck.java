/*
 * Decrypts the chat text of the ModelPinHistory given at construction and returns what
 * ChatUtils.isUrlReachable reports for it. The decrypted text goes in directly, without
 * normalizeUrl. invoke builds a new instance through create and runs invokeSuspend once with Unit.
 * No call takes a continuation, so the check ends in one pass.
 */
package app.chat.history;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.models.ModelPinHistory;
import app.util5.AppUtils;
import app.util5.ChatUtils;
import app.util5.MediaHelperHolder;

// Coroutine that checks whether a message's audio file address is reachable
public final class GroupPinnedSentPlaybackCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    
    /**
     * Set once and copied by create, so every run checks the same pinned message.
     */
    public final ModelPinHistory history;
    
    public GroupPinnedSentPlaybackCheck(ModelPinHistory history, Continuation completion) {
        // Arity 2 matches Function2: scope and continuation.
        super(2, completion);
        this.history = history;
    }
    
    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new GroupPinnedSentPlaybackCheck(history, completion);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((GroupPinnedSentPlaybackCheck) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a Result failure; started with Unit, so it normally
        // passes.
        ResultKt.throwOnFailure(result);
        ChatUtils chatUtils = MediaHelperHolder.helper;
        
        String decrypted = AppUtils.INSTANCE.decrypt(history.getChat().getText());
        return chatUtils.isUrlReachable(decrypted);
    }
}
