/*
 * Coroutine body that sends a GET version check, with a fixed device type and version in the
 * query, through the shared AppGlobals client and returns the raw response text.
 */
package app.util5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CheckAppVersionTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public CheckAppVersionTask(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new CheckAppVersionTask(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Starts empty and stays empty when the request throws, so a failed check yields an empty
        // string rather than an exception.
        String response = "";
        ResultKt.throwOnFailure(result);
        try {
            response = AppGlobals.apiClient.request("/version/checkVersion?deviceType=HAILIAO_ANDROID&version=3.8.3", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a fresh instance bound to the given completion and runs its body at once
        // with Unit, so the request happens on the calling thread.
        return ((CheckAppVersionTask) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
