package app.register;

import app.coroutine.Continuation;
import app.coroutine.functions.Function2;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.scope.CoroutineScope;
import app.result.ResultKt;
import app.util.pair.Unit;
import app.util5.ApiService;
import app.util5.AppGlobals;

/**
 * Coroutine body that GETs a server-generated random username and returns the raw response.
 */
public final class RandomUsernameRequest extends SuspendLambda implements Function2 {

    public RandomUsernameRequest(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new RandomUsernameRequest(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object response;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            ApiService api = AppGlobals.instance;
            // Any exception is printed and becomes an empty string, so an empty result means
            // either a failure or an empty reply.
            response = ApiService.sendRequest("/sso/generateRandomUsername", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return response;
    }

    @Override // app.coroutine.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((RandomUsernameRequest) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }
}
