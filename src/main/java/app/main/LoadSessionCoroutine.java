/*
 * Fetches the user's own profile through the shared API client and returns it unchanged as the
 * coroutine's value. Each start goes through create, which builds a two-argument instance, then
 * invokeSuspend, which rethrows a failed resume result before making the single call.
 */
package app.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.util5.AppGlobals;
import kotlinx.coroutines.CoroutineScope;

public final class LoadSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoadSessionCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new LoadSessionCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadSessionCoroutine) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiClient.getMyProfile();
    }
}
