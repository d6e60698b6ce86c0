/*
 * Fetches /sso/generateRandomUsername with a GET through ApiService inside a coroutine body that
 * invoke starts on a fresh instance from create. A successful response is returned unchanged. If
 * the request throws, the stack trace is printed and an empty string is returned instead, so
 * callers must treat empty text as a failure or an empty result.
 */
package app.register;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import app.util5.ApiService;
import app.util5.AppGlobals;

public final class RandomUsernameRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    public RandomUsernameRequest(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RandomUsernameRequest(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object response;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure runs before the try, so a failed resume result is rethrown rather than
        // turned into an empty string.
        ResultKt.throwOnFailure(result);
        try {
            ApiService api = AppGlobals.apiClient;
            response = ApiService.sendRequest("/sso/generateRandomUsername", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return response;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((RandomUsernameRequest) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
