/*
 * Fetches the recommended group list with a GET to /group/recommend/list and returns the raw
 * response string as the coroutine's value. create always builds a two-argument instance, and
 * invoke runs it with Unit.
 */
package app.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.util5.ApiService;
import kotlinx.coroutines.CoroutineScope;

public final class FetchRecommendGroupsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public FetchRecommendGroupsCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new FetchRecommendGroupsCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchRecommendGroupsCoroutine) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String response = "";
        ResultKt.throwOnFailure(result);
        // Any exception from the request is printed and swallowed, so callers receive the initial
        // empty string rather than an error.
        try {
            response = ApiService.sendRequest("/group/recommend/list", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
