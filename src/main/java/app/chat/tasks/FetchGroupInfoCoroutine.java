package app.chat.tasks;

import app.util5.AppGlobals;

/**
 * Makes the same one-time token request as FetchGroupCoroutine; copies from b always pass 2 to
 * super.
 */
public final class FetchGroupInfoCoroutine extends Rc.i_2 implements Xc.c_2 {
    public FetchGroupInfoCoroutine(int i, Pc.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object value) {
        return new FetchGroupInfoCoroutine(2,continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        hd.D_2 coroutineScope = (hd.D_2) scope;
        Pc.d_2 continuation = (Pc.d_2) completion;
        Lc.o_2 result = Lc.o_2.a;
        return ((FetchGroupInfoCoroutine) b(continuation, coroutineScope)).d(result);
    }

    @Override
    public final Object d(Object suspended) {
        Qc.a_2 result = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        Object data = AppGlobals.apiService.getOneTimeToken();
        return data;
    }
    
}
