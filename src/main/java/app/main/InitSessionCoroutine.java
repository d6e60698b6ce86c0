package app.main;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import app.util5.AppGlobals;
import hd.D_2;

/**
 * Each invoke builds a fresh instance through b, so no state carries over between runs.
 */
public final class InitSessionCoroutine extends i_2 implements c_2 {
    public InitSessionCoroutine(int i, d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new InitSessionCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InitSessionCoroutine) b((d_2) continuation, (D_2) obj)).d(o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        a_2.A(obj);
        // Passes false and ignores the call's result. The body returns the same constant whatever
        // happens here.
        AppGlobals.apiClient.updateDeviceInfo(false);
        return o_2.a;
    }
}
