/*
 * Deletes a recent chat by prefixing the captured user id with "u" and passing it to
 * deleteRecentChat, then returns that call's result. ChatStringTask sends its id without the
 * prefix.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.AppGlobals;

public final class UserIdTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $userId;

    public UserIdTask(String str, Continuation continuation) {
        super(2, continuation);
        this.$userId = str;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UserIdTask(this.$userId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // For a user id of "15" the call receives "u15"; an id that already starts with "u", such
        // as "u15", becomes "uu15".
        return AppGlobals.apiClient.deleteRecentChat("u" + this.$userId);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UserIdTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
