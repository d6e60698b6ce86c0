/*
 * Coroutine body that fetches the disabled-word setting for the group of an ActivityGroupChatPage
 * through AppGlobals.instance.getGroupDisabledWord. The page is the only captured state. create
 * rebinds it to a new completion, and invoke runs the new instance at once with Unit. Nothing in
 * invokeSuspend suspends, so the lookup runs to completion on the dispatching thread.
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

public final class GroupDisabledWordFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupChatPage page;

    public GroupDisabledWordFetch(ActivityGroupChatPage activityGroupChatPage, Continuation continuation) {
        super(2, continuation);
        this.page = activityGroupChatPage;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        // Each launch gets its own instance; the page reference is shared, not copied.
        return new GroupDisabledWordFetch(page, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // groupId is read when invokeSuspend runs, and the getGroupDisabledWord result is returned unchanged
        // as the task's result.
        return AppGlobals.instance.getGroupDisabledWord(page.groupId);
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupDisabledWordFetch) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
