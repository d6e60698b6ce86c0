/*
 * Coroutine body that requests the newest page of the assistant chat's history for the fragment's
 * chatId and returns the server's answer as the coroutine's value. invoke builds a copy through
 * create and runs invokeSuspend on it with Unit.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.ApiService;
import app.util5.AppGlobals;

public final class AssistantLatestHistoryRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * chatId is read from this fragment only when invokeSuspend runs, so a change made after
     * launch decides the request.
     */
    public final AssistantChatFragment client;

    public AssistantLatestHistoryRequest(AssistantChatFragment client, Continuation continuation) {
        super(2, continuation);
        this.client = client;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the copy keeps the same fragment.
        return new AssistantLatestHistoryRequest(client, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiService apiService = AppGlobals.instance;
        // Plain concatenation, so a null chatId becomes "unull"; the second argument is empty and
        // the third is fixed at "0".
        return ApiService.getChatHistory("u" + client.chatId, "", "0", "");
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((AssistantLatestHistoryRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
