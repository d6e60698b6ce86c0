/*
 * Coroutine body that fetches one page of an assistant chat's history through
 * ApiService.getChatHistory and returns that call's result as its own. The constructor captures
 * the fragment, the history id and the order. create copies them into a new instance bound to the
 * given completion, and invoke runs create and then invokeSuspend with Unit. No step inside
 * suspends, so the request runs to completion on whatever thread the coroutine is dispatched to.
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

public final class AssistantHistoryPageRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssistantChatFragment client;
    public final String historyId;
    public final String order;

    public AssistantHistoryPageRequest(AssistantChatFragment client, String historyId, String order, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.historyId = historyId;
        this.order = order;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        return new AssistantHistoryPageRequest(client, historyId, order, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure, it is rethrown here before any request is made.
        ResultKt.throwOnFailure(result);
        ApiService apiService = AppGlobals.instance;
        // chatId gets the "u" prefix here, as in AssistantLatestHistoryRequest; historyId is the history id to page
        // from and order the order; the last argument is always empty.
        return ApiService.getChatHistory("u" + client.chatId, historyId, order, "");
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((AssistantHistoryPageRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
