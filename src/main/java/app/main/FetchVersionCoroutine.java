/*
 * Queries /version/externalService with a GET and returns the response text as the coroutine
 * result; create makes a fresh two-argument instance and invoke runs it with Unit.
 */
package app.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.util5.ApiService;
import kotlinx.coroutines.CoroutineScope;

public final class FetchVersionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public FetchVersionCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new FetchVersionCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchVersionCoroutine) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure runs before the try block, so a failed resume result still propagates.
        ResultKt.throwOnFailure(result);
        String response = "";
        // A failed request does not fail the coroutine: the exception is printed and the preset
        // empty string is returned instead.
        try {
            response = ApiService.sendRequest("/version/externalService", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
