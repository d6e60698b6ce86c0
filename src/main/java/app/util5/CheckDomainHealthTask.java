/*
 * Coroutine body that checks whether the captured domain is reachable. It passes the domain and a
 * fixed description string to ServerProbe.isServerReachable and returns that call's result
 * unchanged, without catching anything it throws.
 */
package app.util5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import app.probe.ServerProbe;

public final class CheckDomainHealthTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The domain to probe. create copies it into each new instance, so a re-invoked task keeps the
     * same target.
     */
    public final String domain;

    public CheckDomainHealthTask(String str, Continuation continuation) {
        super(2, continuation);
        this.domain = str;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new CheckDomainHealthTask(this.domain, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure, before any probing starts.
        ResultKt.throwOnFailure(result);
        return ServerProbe.isServerReachable(this.domain, "Check api response domain health");
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CheckDomainHealthTask) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
