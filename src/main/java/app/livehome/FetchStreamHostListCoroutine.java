package app.livehome;

import Pc.d_2;
import Rc.i_2;
import Xc.c_2;

import a.a_2;

import app.util5.ApiService;
import app.util5.AppGlobals;

import hd.D_2;

public final class FetchStreamHostListCoroutine extends i_2 implements c_2 {
    @Override
    public final d_2 b(d_2 continuation, Object value) {
        // Each call builds a fresh instance; the scope value is not kept.
        return new FetchStreamHostListCoroutine(2, continuation);
    }

    @Override
    public final Object d(Object result) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(result);
        // Any exception is printed and becomes an empty string, so callers see a failed request as
        // an empty result, not a throw.
        try {
            ApiService apiService = AppGlobals.apiClient;
            return ApiService.sendRequest("/b2b/streamHostList", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchStreamHostListCoroutine) b((d_2) completion, (D_2) scope)).d(Lc.o_2.a);
    }

    public FetchStreamHostListCoroutine(int arity, d_2 continuation) {
        super(arity, continuation);
    }
}
