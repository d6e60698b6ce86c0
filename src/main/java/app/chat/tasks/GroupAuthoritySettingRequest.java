/*
 * A coroutine body that requests a group's authority setting from the API client and returns the
 * call's result. invoke passes the scope and completion to create and starts the new instance's
 * invokeSuspend with Unit. invokeSuspend rethrows a failed result before it calls the client.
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
 * Fetches the authority setting for a group.
 */
public final class GroupAuthoritySettingRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String groupId;

    public GroupAuthoritySettingRequest(String groupIds, Continuation continuation) {
        super(2, continuation);
        this.groupId = groupIds;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, so only the id and the new continuation carry over.
        return new GroupAuthoritySettingRequest(groupId, continuation);
    }

    /**
     * The stored id goes through replace with "g" and "" before the call. The constructor names
     * it groupIds, but only one string is kept.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Every lowercase "g" is removed, not just a leading one, and ignoreCase false leaves "G"
        // alone, so "g42" becomes "42".
        return AppGlobals.apiClient.getGroupAuthoritySetting(StringsKt.replace(groupId, "g", "", false));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return ((GroupAuthoritySettingRequest) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
