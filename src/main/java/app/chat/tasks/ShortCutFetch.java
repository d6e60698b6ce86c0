/*
 * Coroutine body that sends a GET request to "/chat/shortcut" through ApiService.sendRequest and
 * returns the response string. It captures no state. invoke runs a fresh instance made by create
 * with Unit.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.ApiService;
import app.util5.AppGlobals;

public final class ShortCutFetch extends SuspendLambda implements Function2<Object, Object, Object> {

    public ShortCutFetch(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        // Arity is fixed at 2 for every instance made here.
        return new ShortCutFetch(2, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiService apiService = AppGlobals.instance;
        // Starts empty so that an exception from sendRequest yields "" instead of propagating;
        // callers get the same value for a failure as for an empty response.
        String response = "";
        try {
            response = ApiService.sendRequest("/chat/shortcut", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((ShortCutFetch) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
