package app.chat.tasks;

import app.util5.ApiService;
import app.util5.AppGlobals;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import hd.D_2;

/**
 * Fetches "/video/league" with a GET and returns the raw response string.
 */
public final class LeagueFetchTask extends i_2 implements c_2 {

    public LeagueFetchTask(int i, d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new LeagueFetchTask(2, continuation);
    }

    /**
     * Every Exception is swallowed and turned into "", so callers cannot tell a failure from an
     * empty response.
     */
    @Override
    public final Object d(Object obj) {
        String str;
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        ApiService apiClient = AppGlobals.apiClient;

        try {
            str = ApiService.sendRequest("/video/league", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D_2 coroutineScope = (D_2) obj;
        d_2 continuation = (d_2) obj2;
        return ((LeagueFetchTask) b(continuation, coroutineScope)).d(o_2.a);
    }
}
