/*
 * Checks whether a server base URL is reachable, passing a text label along, as a coroutine body.
 * create copies the captured URL and flag into a new instance in the constructor's argument order,
 * and invokeSuspend returns ServerProbe's result directly.
 */
package app.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.probe.ServerProbe;

public final class DomainCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $fromBackUp;
    public final String $baseUrl;

    public DomainCheckCoroutine(Continuation continuation, String str, boolean z) {
        super(2, continuation);
        this.$fromBackUp = z;
        this.$baseUrl = str;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new DomainCheckCoroutine(continuation, this.$baseUrl, this.$fromBackUp);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DomainCheckCoroutine) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The flag only changes the label text: true adds the backup-site note, false uses the
        // plain label; the same URL is probed either way.
        String label = this.$fromBackUp ? "Start up domain check (From backup site)" : "Start up domain check";
        return ServerProbe.isServerReachable(this.$baseUrl, label);
    }
}
