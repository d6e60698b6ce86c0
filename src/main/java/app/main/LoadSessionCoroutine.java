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
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LoadSessionCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadSessionCoroutine) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Fetches the user's own profile and returns the client's result unchanged as the coroutine's
     * result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return AppGlobals.apiClient.getMyProfile();
    }
}
