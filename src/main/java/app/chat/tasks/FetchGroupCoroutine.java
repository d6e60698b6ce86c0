package app.chat.tasks;

import app.util5.AppGlobals;

/**
 * Requests a one-time token; the i given to the constructor does not carry into copies from b,
 * which always pass 2.
 */
public final class FetchGroupCoroutine extends Rc.i_2 implements Xc.c_2 {
    public FetchGroupCoroutine(int i, Pc.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new FetchGroupCoroutine(2,completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        hd.D_2 coroutineScope = (hd.D_2) scope;
        Pc.d_2 continuation = (Pc.d_2) completion;
        Lc.o_2 result = Lc.o_2.a;
        return ((FetchGroupCoroutine) b(continuation, coroutineScope)).d(result);
    }

    @Override
    public final Object d(Object suspended) {
        Qc.a_2 result = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        Object data = AppGlobals.apiService.getOneTimeToken();
        return data;
    }
}
