package app.util5;

import a.a_2;

/**
 * Requests "/domain/appSlinkDomains" through the shared client and returns the raw string.
 */
public final class FetchSlinkDomainsTask extends Rc.i_2 implements Xc.c_2 {

    public FetchSlinkDomainsTask(int i, Pc.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new FetchSlinkDomainsTask(2, completion);
    }

    @Override
    public final Object d(Object obj) {
        String str = "";
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        try {
            // Any exception is printed and swallowed, so a failure reaches the caller as "" rather
            // than as an error.
            str = AppGlobals.apiClient.request("/domain/appSlinkDomains", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchSlinkDomainsTask) b((Pc.d_2) obj2, obj)).d(Lc.o_2.a);
    }
}
