package app.chat.tasks;

import app.util5.AppGlobals;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import hd.D_2;

/**
 * Returns the one-time token from apiClient. Its body is the same as LoadStartupDataTask.
 */
public final class LoadStartupDataRetryTask extends i_2 implements c_2 {

    public LoadStartupDataRetryTask(int i, d_2 continuation) {
        super(i, continuation);
    }

    /**
     * Copies are always built with 2, ignoring the value passed to this constructor.
     */
    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new LoadStartupDataRetryTask(2, continuation);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        return AppGlobals.apiClient.getOneTimeToken();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadStartupDataRetryTask) b((d_2) obj2, (D_2) obj)).d(o_2.a);
    }
}
