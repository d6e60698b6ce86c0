/*
 * Sends a history query for the page's chat: a search string captured at construction is passed
 * with the chat key to pinHistory, and that call's result is returned. create carries both the
 * page and the query into each new instance, so repeated invokes send the same query.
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

public final class ChatPageQueryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityChatPage this$0;
    /**
     * Stored unchanged and passed as the second argument; for chatId 7 and query "hi" the call is
     * pinHistory("u7", "hi").
     */
    public final String $query;

    public ChatPageQueryTask(ActivityChatPage page, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = page;
        this.$query = str;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ChatPageQueryTask(this.this$0, this.$query, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume result before any client call.
        ResultKt.throwOnFailure(result);
        // The chat key is "u" followed by chatId, and chatId is read
        // when invokeSuspend runs.
        return AppGlobals.apiClient.pinHistory("u" + this.this$0.chatId, this.$query);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChatPageQueryTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
