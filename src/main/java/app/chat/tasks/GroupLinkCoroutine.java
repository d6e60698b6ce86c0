/*
 * Coroutine body that sends a join-group request through the shared API service and completes with
 * the value that joinGroup returns. create passes the same data object to the copy, and invoke
 * runs that copy with Unit.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.AppGlobals;

import com.py.hichat.models.GroupMarketData;

/**
 * Joins the group given by data's link, which is read when invokeSuspend runs, not at construction.
 */
public final class GroupLinkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared by reference with every copy made by create, so changes made to it before the run are
     * seen.
     */
    public final GroupMarketData data;
    public GroupLinkCoroutine(GroupMarketData groupMarketData, Continuation continuation) {
        super(2, continuation);
        this.data = groupMarketData;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GroupLinkCoroutine(data,continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        Unit result = Unit.INSTANCE;
        return ((GroupLinkCoroutine) create(coroutineScope, continuation)).invokeSuspend(result);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A null data makes this line throw NullPointerException when the coroutine runs.
        return AppGlobals.apiService.joinGroup(data.getGroupLink());
    }
}
