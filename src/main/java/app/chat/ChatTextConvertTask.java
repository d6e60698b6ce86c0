/*
 * Checks whether a chat's text leads to a reachable URL: the text is decrypted, normalized as a
 * URL and tested, and the boolean or other value from isUrlReachable becomes the coroutine's
 * result. The only captured state is the chat, which create passes to each new instance.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.websocket.response.Chat;
import app.util5.AppUtils;
import app.util5.ChatUtils;
import app.util5.MediaHelperHolder;

public final class ChatTextConvertTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Chat $chat;

    public ChatTextConvertTask(Chat chat, Continuation continuation) {
        super(2, continuation);
        this.$chat = chat;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ChatTextConvertTask(this.$chat, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ChatUtils chatUtils = MediaHelperHolder.chatUtils;
        // The calls nest, so decrypt runs first, its output feeds normalizeUrl, and that output
        // feeds isUrlReachable; an exception from any step ends the coroutine with that exception.
        // The text is read from the chat when the body runs.
        return ChatUtils.INSTANCE.isUrlReachable(ChatUtils.INSTANCE.normalizeUrl(AppUtils.INSTANCE.decrypt(this.$chat.getText())));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChatTextConvertTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
