/*
 * Coroutine body that sends a GET to "/video/league" through the static ApiService.sendRequest and
 * returns the response string. Any Exception from that call is printed and turned into "", so
 * callers cannot tell a failure from an empty reply. invoke copies the task through create and
 * runs it directly.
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

public final class LeagueFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The arity comes from the caller here, while create always passes 2.
     */
    public LeagueFetchTask(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LeagueFetchTask(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String response;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiService apiClient = AppGlobals.apiClient;

        try {
            response = ApiService.sendRequest("/video/league", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            // Only Exception is absorbed this way; an Error still propagates out of invokeSuspend.
            response = "";
        }
        return response;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return ((LeagueFetchTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
