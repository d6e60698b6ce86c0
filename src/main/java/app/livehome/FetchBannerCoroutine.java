package app.livehome;

import Pc.d_2;
import Rc.i_2;
import Xc.c_2;

import a.a_2;

import app.util5.ApiService;
import app.util5.AppGlobals;

import hd.D_2;

public final class FetchBannerCoroutine extends i_2 implements c_2 {
    @Override
    public final d_2 b(d_2 continuation, Object value) {
        return new FetchBannerCoroutine(2, continuation);
    }

    @Override
    public final Object d(Object result) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(result);
        try {
            ApiService apiService = AppGlobals.apiClient;
            // branch=101 is fixed in the query. A failed request prints its trace and yields an
            // empty string instead of throwing.
            return ApiService.sendRequest("/banner/global?branch=101", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchBannerCoroutine) b((d_2) completion, (D_2) scope)).d(Lc.o_2.a);
    }

    public FetchBannerCoroutine(int arity, d_2 continuation) {
        super(arity, continuation);
    }
}
