package app.livehome;

import Pc.d_2;
import Rc.i_2;
import Xc.c_2;

import a.a_2;

import app.util5.ApiService;
import app.util5.AppGlobals;

import hd.D_2;

public final class GetSettingsCoroutine extends i_2 implements c_2 {
    public final LiveStreamListViewModel owner;

    public GetSettingsCoroutine(LiveStreamListViewModel liveStreamListViewModel, d_2 continuation) {
        super(2, continuation);
        this.owner = liveStreamListViewModel;
    }

    @Override
    public final d_2 b(d_2 continuation, Object value) {
        // Every copy keeps the same owner; the value argument is ignored.
        return new GetSettingsCoroutine(this.owner, continuation);
    }

    @Override
    public final Object d(Object result) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(result);
        ApiService apiService = AppGlobals.apiClient;
        // page is read when the body runs, not at construction, so a change made in between is
        // picked up. No catch, so failures propagate.
        int page = this.owner.page;
        return apiService.getB2bLiveList(page);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GetSettingsCoroutine) b((d_2) completion, (D_2) scope)).d(Lc.o_2.a);
    }
}
