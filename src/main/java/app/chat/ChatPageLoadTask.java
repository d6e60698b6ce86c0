/*
 * Looks up a member by the page's chatId through searchMemberById and returns the client's result
 * directly. The page reference is the only captured state; create passes it to each new instance
 * along with the caller's continuation.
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

public final class ChatPageLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityChatPage this$0;

    public ChatPageLoadTask(ActivityChatPage page, Continuation continuation) {
        super(2, continuation);
        this.this$0 = page;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ChatPageLoadTask(this.this$0, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is thrown here, so the lookup runs only on a normal start.
        ResultKt.throwOnFailure(result);
        // chatId is taken from the page at the moment the body runs.
        return AppGlobals.apiClient.searchMemberById(this.this$0.chatId);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChatPageLoadTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
