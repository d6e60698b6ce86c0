package app.livehome;

import Pc.d_2;
import Rc.i_2;
import Xc.c_2;

import a.a_2;

import app.util5.AppGlobals;

import hd.D_2;

public final class FetchStatusCoroutine extends i_2 implements c_2 {
    @Override
    public final d_2 b(d_2 continuation, Object value) {
        // Each call builds a fresh instance with arity 2; the value argument is ignored.
        return new FetchStatusCoroutine(2, continuation);
    }

    @Override
    public final Object d(Object result) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(result);
        // Uses the same call as FetchTypeCoroutine, with 1001 instead of 1000. Exceptions are not
        // caught here.
        return AppGlobals.apiClient.getBannerList(1001);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchStatusCoroutine) b((d_2) completion, (D_2) scope)).d(Lc.o_2.a);
    }

    public FetchStatusCoroutine(int arity, d_2 continuation) {
        super(arity, continuation);
    }
}
