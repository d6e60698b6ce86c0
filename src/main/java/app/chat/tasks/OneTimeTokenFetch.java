/*
 * Coroutine body that returns AppGlobals.instance.getOneTimeToken as its result and captures no
 * state. invoke builds a fresh instance through create and runs invokeSuspend with Unit.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.AppGlobals;

public final class OneTimeTokenFetch extends SuspendLambda implements Function2<Object, Object, Object> {

    public OneTimeTokenFetch(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        // Arity is fixed at 2 here, whatever n the first instance was built with.
        return new OneTimeTokenFetch(2, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before asking for the token.
        ResultKt.throwOnFailure(result);
        return AppGlobals.instance.getOneTimeToken();
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((OneTimeTokenFetch) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
