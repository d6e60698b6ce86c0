package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.AppGlobals;

import com.py.hichat.chat.group.ActivityGroupChatPage;

/**
 * invokeSuspend calls updateVideoStatistics for the page's group, discards its result and completes with
 * Unit.INSTANCE.
 */
public final class GroupVideoStatsUpdateRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupChatPage page;

    public GroupVideoStatsUpdateRequest(ActivityGroupChatPage page, Continuation continuation) {
        super(2, continuation);
        this.page = page;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies keep the same page, so groupId is read from it when invokeSuspend runs, not when the task is
        // built.
        return new GroupVideoStatsUpdateRequest(page, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        Unit result = Unit.INSTANCE;
        return ((GroupVideoStatsUpdateRequest) create(coroutineScope, continuation)).invokeSuspend(result);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AppGlobals.apiService.updateVideoStatistics(page.groupId);
        return Unit.INSTANCE;
    }
    
}
