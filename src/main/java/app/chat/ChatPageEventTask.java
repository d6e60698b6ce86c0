/*
 * Calls addContact on the shared API client with the page's chatId and hands back its result
 * unchanged. invoke creates a fresh copy bound to the given continuation and runs the body once
 * with the unit value.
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

public final class ChatPageEventTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityChatPage this$0;

    public ChatPageEventTask(ActivityChatPage page, Continuation continuation) {
        super(2, continuation);
        this.this$0 = page;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ChatPageEventTask(this.this$0, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Surfaces a failed resume result as an exception before the client call is made.
        ResultKt.throwOnFailure(result);
        // The page field is read at run time, so the current chatId is sent.
        return AppGlobals.apiClient.addContact(this.this$0.chatId);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChatPageEventTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
