package app.chat.tasks;

import app.util5.ApiService;
import app.util5.AppGlobals;

public final class FetchMarketCoroutine extends Rc.i_2 implements Xc.c_2 {
    public FetchMarketCoroutine(int i, Pc.d_2 completion) {
        super(i, completion);
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object value) {
        // Always passes 2 to super, whatever i this instance was built with.
        return new FetchMarketCoroutine(2,completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        hd.D_2 coroutineScope = (hd.D_2) scope;
        Pc.d_2 continuation = (Pc.d_2) completion;
        // invoke runs a fresh copy made by b, never this instance itself.
        return ((FetchMarketCoroutine) b(continuation, coroutineScope)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object suspended) {
        // Kept when the request throws, so a failure reaches the caller as this initial value,
        // never as an exception.
        String data = "";
        Qc.a_2 result = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        ApiService apiService = AppGlobals.apiService;
        try {
            data = ApiService.sendRequest("/group/market" , "GET" , "" , "");
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return data;
    }
    
}
