/*
 * Coroutine body that requests /domain/appSlinkDomains with GET through the shared AppGlobals
 * client and returns the response text. Errors are printed, not thrown.
 */
package app.util5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class FetchSlinkDomainsTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public FetchSlinkDomainsTask(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new FetchSlinkDomainsTask(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This default is what callers get when request throws, so an empty result means failure
        // rather than an empty domain list.
        String response = "";
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            response = AppGlobals.apiClient.request("/domain/appSlinkDomains", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke makes a new instance bound to the completion and runs its body directly with
        // Unit, so the call finishes before invoke returns.
        return ((FetchSlinkDomainsTask) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
