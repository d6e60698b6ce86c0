package app.livehome;

import Pc.d_2;
import Rc.i_2;
import Xc.c_2;

import a.a_2;

import app.util5.ApiService;
import app.util5.AppGlobals;

import hd.D_2;

public final class FetchRecordVideosCoroutine extends i_2 implements c_2 {
    public final StreamerViewModel request;

    public FetchRecordVideosCoroutine(StreamerViewModel streamerViewModel, d_2 continuation) {
        super(2, continuation);
        this.request = streamerViewModel;
    }

    @Override
    public final d_2 b(d_2 continuation, Object value) {
        return new FetchRecordVideosCoroutine(this.request, continuation);
    }

    @Override
    public final Object d(Object result) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(result);
        ApiService apiService = AppGlobals.apiClient;
        // Page and streamer id are read when the body runs. Example: streamerId 42 and page 3 give
        // /b2b/recordVideoList/42?pageNum=3.
        int page = this.request.historyPage;
        long streamerId = this.request.streamerId;
        try {
            return ApiService.sendRequest("/b2b/recordVideoList/" + streamerId + "?pageNum=" + page, "GET", "", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchRecordVideosCoroutine) b((d_2) completion, (D_2) scope)).d(Lc.o_2.a);
    }
}
