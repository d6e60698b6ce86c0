/*
 * Deletes a recent chat by passing the captured user id to deleteRecentChat as given, with no
 * prefix, and returns that call's result. UserIdTask makes the same call but adds "u" in front of
 * its id.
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

public final class ChatStringTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $userId;

    public ChatStringTask(String str, Continuation continuation) {
        super(2, continuation);
        this.$userId = str;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ChatStringTask(this.$userId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // For "u15" the call receives "u15" exactly; for "15" it receives "15", unlike UserIdTask,
        // which would send "u15".
        return AppGlobals.apiClient.deleteRecentChat(this.$userId);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChatStringTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
