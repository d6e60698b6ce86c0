/*
 * Coroutine body that asks AppGlobals.instance for the authority setting of the group shown by an
 * ActivityGroupChatPage and returns the answer as its result. Only the page reference is captured.
 * create copies it into a fresh instance for each completion, and invoke chains create with
 * invokeSuspend.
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

public final class GroupAuthoritySettingFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupChatPage page;

    public GroupAuthoritySettingFetch(ActivityGroupChatPage activityGroupChatPage, Continuation continuation) {
        super(2, continuation);
        this.page = activityGroupChatPage;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        return new GroupAuthoritySettingFetch(page, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result is a failure, it is rethrown here, so no request goes out.
        ResultKt.throwOnFailure(result);
        // groupId is read when invokeSuspend runs, so if the page's group changes after launch, the new group
        // is queried.
        return AppGlobals.instance.getGroupAuthoritySetting(page.groupId);
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupAuthoritySettingFetch) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
