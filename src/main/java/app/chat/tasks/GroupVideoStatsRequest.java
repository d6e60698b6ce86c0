/*
 * Coroutine body that asks apiClient.getVideoStatistics for a group chat page's statistics and
 * returns the result as is. invoke copies the task through create, bound to the given completion,
 * then runs invokeSuspend straight away with Unit. Nothing suspends, so the request runs on the
 * caller's dispatcher thread.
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
import app.util5.AppGlobals;

public final class GroupVideoStatsRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held by reference for the task's life, so the page stays reachable until the coroutine
     * finishes.
     */
    public final ActivityGroupChatPage chatPage;

    public GroupVideoStatsRequest(ActivityGroupChatPage chatPage, Continuation continuation) {
        super(2, continuation);
        this.chatPage = chatPage;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies only the page reference; the scope argument is ignored.
        return new GroupVideoStatsRequest(chatPage, continuation);
    }

    /**
     * The raw groupId is sent here without the "g" prefix that GroupChatPinListRequest and UploadCaptionTask
     * add. The page's current groupId is read when invokeSuspend runs.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiClient.getVideoStatistics(chatPage.groupId);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return ((GroupVideoStatsRequest) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
