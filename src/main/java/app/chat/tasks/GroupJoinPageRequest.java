/*
 * Coroutine body that sends the join page's group link to apiClient.joinGroup and returns the
 * reply as it comes. invoke casts the scope and completion, lets create build a new instance
 * holding the same join page and that completion, and runs it with Unit. A failed incoming result
 * is rethrown by throwOnFailure before the link is read.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.group.ActivityGroupJoin;
import app.util5.AppGlobals;

/**
 * Joins a group through the link held by the join page.
 */
public final class GroupJoinPageRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupJoin join;

    /**
     * The join page is the only captured state, so each instance that create builds targets the
     * same page.
     */
    public GroupJoinPageRequest(ActivityGroupJoin join, Continuation continuation) {
        super(2, continuation);
        this.join = join;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GroupJoinPageRequest(join, continuation);
    }

    /**
     * groupLink is read when invokeSuspend runs, not when the task is built. The apiClient result is returned
     * unchanged.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiClient.joinGroup(join.getGroupLink());
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return ((GroupJoinPageRequest) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
