package app.main;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import hd.D_2;
import app.probe.ServerProbe;

public final class DomainCheckCoroutine extends i_2 implements c_2 {
    public final boolean $fromBackUp;
    public final String $baseUrl;

    /**
     * Arguments arrive in a different order from the fields: continuation, then base URL, then the
     * backup flag.
     */
    public DomainCheckCoroutine(d_2 continuation, String str, boolean z) {
        super(2, continuation);
        this.$fromBackUp = z;
        this.$baseUrl = str;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new DomainCheckCoroutine(continuation, this.$baseUrl, this.$fromBackUp);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DomainCheckCoroutine) b((d_2) continuation, (D_2) obj)).d(o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        a_2.A(obj);
        // The label only records whether the check came from the backup site. The reachability
        // result is returned as is.
        String str = this.$fromBackUp ? "Start up domain check (From backup site)" : "Start up domain check";
        return ServerProbe.isServerReachable(this.$baseUrl, str);
    }
}
