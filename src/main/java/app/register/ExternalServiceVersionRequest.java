/*
 * Asks the server for /version/externalService with a GET and two empty trailing arguments through
 * ApiService, as a coroutine body that invoke starts on a fresh instance. The response string is
 * returned as is. Any exception is printed and replaced by an empty string, so an empty result can
 * mean either a failed call or an empty reply.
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

public final class ExternalServiceVersionRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The arity comes from the caller; create always passes 2.
     */
    public ExternalServiceVersionRequest(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ExternalServiceVersionRequest(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            ApiService api = AppGlobals.apiClient;
            String response = ApiService.sendRequest("/version/externalService", "GET", "", "");
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ExternalServiceVersionRequest) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
