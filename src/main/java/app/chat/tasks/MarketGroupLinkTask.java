package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.models.MarketGroupList;
import app.util5.AppGlobals;

/**
 * Joins a group through the link carried by a MarketGroupList entry. It makes the same joinGroup
 * call as GroupJoinPageRequest.
 */
public final class MarketGroupLinkTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MarketGroupList list;

    public MarketGroupLinkTask(MarketGroupList groupList, Continuation continuation) {
        super(2, continuation);
        this.list = groupList;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MarketGroupLinkTask(list, continuation);
    }

    /**
     * getGroupLink is read when invokeSuspend runs. The apiClient result is returned unchanged.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiClient.joinGroup(list.getGroupLink());
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return ((MarketGroupLinkTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
