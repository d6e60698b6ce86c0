package app.util5;

import a.a_2;

/**
 * Asks the server about app versions and returns the raw response string.
 */
public final class CheckAppVersionTask extends Rc.i_2 implements Xc.c_2 {

    public CheckAppVersionTask(int i, Pc.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new CheckAppVersionTask(2, completion);
    }

    @Override
    public final Object d(Object obj) {
        String str = "";
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        try {
            // The device type and version 3.8.3 are literals here. Errors are printed and
            // swallowed, giving "".
            str = AppGlobals.apiClient.request("/version/checkVersion?deviceType=HAILIAO_ANDROID&version=3.8.3", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckAppVersionTask) b((Pc.d_2) obj2, obj)).d(Lc.o_2.a);
    }
}
