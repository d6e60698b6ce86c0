package app.chat.tasks;

import app.util5.ApiService;
import app.util5.AppGlobals;

public final class ShortCutFetch extends Rc.i_2 implements Xc.c_2 {

    public ShortCutFetch(int n, Pc.d_2 continuation) {
        super(n, continuation);
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new ShortCutFetch(2, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        ApiService apiService = AppGlobals.instance;
        // Stays "" unless sendRequest returns normally.
        String result2 = "";
        // Any exception is printed and swallowed, so callers receive "" on failure rather than an
        // exception.
        try {
            result2 = ApiService.sendRequest("/chat/shortcut", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result2;
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((ShortCutFetch) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
