/*
 * Coroutine body that sends a stored group id to apiClient.listGroupMembers and returns the reply.
 * Unlike GroupMemberListRequest, it holds the id string itself, fixed at construction, instead of
 * a page to read it from. invoke casts its arguments, has create copy the id into a fresh instance
 * with the given completion, and runs it with Unit.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.AppGlobals;

/**
 * Lists group members for a stored id.
 */
public final class GroupMembersByIdRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String groupId;

    public GroupMembersByIdRequest(String str, Continuation continuation) {
        super(2, continuation);
        this.groupId = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GroupMembersByIdRequest(groupId, continuation);
    }

    /**
     * The id goes through replace with "g" and "" here, while GroupMemberListRequest uses ".0".
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Every "g" is removed case-sensitively, so "g42" goes out as "42", and an id holding "g"
        // anywhere else loses it there too.
        return AppGlobals.apiClient.listGroupMembers(StringsKt.replace(groupId, "g", "", false));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return ((GroupMembersByIdRequest) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
