package app.main;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import app.util5.AppGlobals;
import hd.D_2;

public final class LoadSessionCoroutine extends i_2 implements c_2 {
    public LoadSessionCoroutine(int i, d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new LoadSessionCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadSessionCoroutine) b((d_2) continuation, (D_2) obj)).d(o_2.a);
    }

    /**
     * Fetches the user's own profile and returns the client's result unchanged as the coroutine's
     * result.
     */
    @Override
    public final Object d(Object obj) {
        a_2.A(obj);
        return AppGlobals.apiClient.getMyProfile();
    }
}
