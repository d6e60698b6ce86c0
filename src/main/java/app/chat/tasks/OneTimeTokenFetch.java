package app.chat.tasks;

import app.util5.AppGlobals;

public final class OneTimeTokenFetch extends Rc.i_2 implements Xc.c_2 {

    public OneTimeTokenFetch(int n, Pc.d_2 continuation) {
        super(n, continuation);
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        // Always rebuilds with 2, whatever n this instance was constructed with.
        return new OneTimeTokenFetch(2, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        // No captured state, so every run makes the same call.
        return AppGlobals.instance.getOneTimeToken();
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((OneTimeTokenFetch) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
