/*
 * Coroutine body that loads one page of a group chat's history through ApiService.getChatHistory
 * and returns that result unchanged. It captures the page plus the history id and order to page
 * from. The chat key is built from the page's groupId through StringFormat.format with "g", and
 * the page's lastInput goes in as the last argument. create copies the three captured values to a
 * new instance, and invoke runs it with Unit.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.group.ActivityGroupChatPage;

import app.ui.StringFormat;
import app.util5.ApiService;
import app.util5.AppGlobals;

public final class GroupHistoryPageRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupChatPage page;
    /**
     * Passed through to getChatHistory as given, with no check for null or empty.
     */
    public final String historyId;
    public final String order;

    public GroupHistoryPageRequest(ActivityGroupChatPage activityGroupChatPage, String historyId, String order, Continuation continuation) {
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.historyId = historyId;
        this.order = order;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        return new GroupHistoryPageRequest(page, historyId, order, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the page fields are read.
        ResultKt.throwOnFailure(result);
        ApiService apiService = AppGlobals.instance;
        ActivityGroupChatPage activityGroupChatPage = page;
        // groupId and lastInput are read from the page when invokeSuspend runs, not when the task was built,
        // so edits to lastInput after launch are sent.
        return ApiService.getChatHistory(StringFormat.format("g", activityGroupChatPage.groupId), historyId, order, activityGroupChatPage.lastInput);
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupHistoryPageRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
