package app.main;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import app.util5.ApiService;
import hd.D_2;

public final class FetchRecommendGroupsCoroutine extends i_2 implements c_2 {
    public FetchRecommendGroupsCoroutine(int i, d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new FetchRecommendGroupsCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchRecommendGroupsCoroutine) b((d_2) continuation, (D_2) obj)).d(o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        // The empty string is the fallback when the request throws. The stack trace is printed and
        // the error is not passed on.
        String str = "";
        a_2.A(obj);
        try {
            str = ApiService.sendRequest("/group/recommend/list", "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
