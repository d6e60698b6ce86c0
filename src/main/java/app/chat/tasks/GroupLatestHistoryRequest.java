/*
 * Coroutine body that fetches a group chat's history through ApiService.getChatHistory without a
 * captured history id or order, and returns that result unchanged. Only the page is captured. The
 * group key comes from StringFormat.format with "g" and the page's groupId, both read at run time.
 * invoke builds a fresh instance through create and runs invokeSuspend with Unit.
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

public final class GroupLatestHistoryRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupChatPage page;

    public GroupLatestHistoryRequest(ActivityGroupChatPage activityGroupChatPage, Continuation continuation) {
        super(2, continuation);
        this.page = activityGroupChatPage;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        // Only the page reference moves to the new instance; nothing else is captured.
        return new GroupLatestHistoryRequest(page, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before reading the page.
        ResultKt.throwOnFailure(result);
        ApiService apiService = AppGlobals.instance;
        ActivityGroupChatPage activityGroupChatPage = page;
        // Same call shape as GroupHistoryPageRequest, but with an empty key and a "0" value;
        // lastInput is still read when invokeSuspend runs.
        return ApiService.getChatHistory(StringFormat.format("g", activityGroupChatPage.groupId), "", "0", activityGroupChatPage.lastInput);
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupLatestHistoryRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
