/*
 * Builds a chat key by prefixing the page's current chatId with "u" and passes it, with the fixed
 * second argument "1", to getPinList. The client's result is returned as is, and each invoke runs
 * on a new instance made by create.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.ActivityChatPage;
import app.util5.AppGlobals;

/**
 * Fetches the pinned messages of the page's chat (order "1") and returns the service result.
 */
public final class ChatPageFlagTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityChatPage this$0;

    public ChatPageFlagTask(ActivityChatPage page, Continuation continuation) {
        super(2, continuation);
        this.this$0 = page;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ChatPageFlagTask(this.this$0, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // For a chatId of 42 the key is "u42"; the concatenation happens on every run, so it
        // reflects the chatId at that moment.
        return AppGlobals.apiClient.getPinList("u" + this.this$0.chatId, "1");
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChatPageFlagTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
