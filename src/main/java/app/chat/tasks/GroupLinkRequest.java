/*
 * Coroutine body that asks the shared API client to join the group whose link the captured market
 * group item holds, and returns the client's result as the coroutine's value. create rebinds the
 * same item to each new continuation, and invoke starts that copy straight away with Unit as
 * input.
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
import com.py.hichat.models.MarketGroupList;

public final class GroupLinkRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MarketGroupList $item;

    public GroupLinkRequest(MarketGroupList marketGroupList, Continuation continuation) {
        super(2, continuation);
        this.$item = marketGroupList;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GroupLinkRequest(this.$item, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GroupLinkRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The link is read when the body runs, not at construction, so the item's state at that
        // moment decides which group is joined.
        return AppGlobals.apiClient.joinGroup(this.$item.getGroupLink());
    }
}
