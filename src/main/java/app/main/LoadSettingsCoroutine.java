package app.main;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import app.util5.AppGlobals;
import hd.D_2;

public final class LoadSettingsCoroutine extends i_2 implements c_2 {
    public LoadSettingsCoroutine(int i, d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new LoadSettingsCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadSettingsCoroutine) b((d_2) continuation, (D_2) obj)).d(o_2.a);
    }

    /**
     * Despite the class name, this fetches the maybe-know contacts list and returns the client's
     * result directly.
     */
    @Override
    public final Object d(Object obj) {
        a_2.A(obj);
        return AppGlobals.apiClient.getMaybeKnowContacts();
    }
}
