package app.util5;

import a.a_2;
import app.probe.ServerProbe;

/**
 * Probes one domain for reachability. b carries the domain over to the new task.
 */
public final class CheckDomainHealthTask extends Rc.i_2 implements Xc.c_2 {
    public final String domain;

    public CheckDomainHealthTask(String str, Pc.d_2 continuation) {
        super(2, continuation);
        this.domain = str;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new CheckDomainHealthTask(this.domain, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        // The reachability result is returned unchanged. The second argument is only a label that
        // is passed through.
        return ServerProbe.isServerReachable(this.domain, "Check api response domain health");
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckDomainHealthTask) b((Pc.d_2) obj2, obj)).d(Lc.o_2.a);
    }
}
