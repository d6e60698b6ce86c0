package app.main;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import app.util5.ApiService;
import hd.D_2;

public final class FetchVersionCoroutine extends i_2 implements c_2 {
    public FetchVersionCoroutine(int i, d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new FetchVersionCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchVersionCoroutine) b((d_2) continuation, (D_2) obj)).d(o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        a_2.A(obj);
        // Starts empty, so a failed request yields an empty string instead of an exception.
        // Callers must treat empty as "no version".
        String str = "";
        try {
            str = ApiService.sendRequest("/version/externalService", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
