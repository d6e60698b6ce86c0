package app.livehome;

import Pc.d_2;
import Rc.i_2;
import Xc.c_2;

import a.a_2;

import android.app.Application;

import app.chatmessage.ChatMessageHelper;

import com.py.hichat.base.ResponseBean;

import hd.D_2;

public final class ShowResponseErrorCoroutine extends i_2 implements c_2 {
    public final LiveStreamListViewModel owner;
    /**
     * The response is fixed at construction and carried into every copy made by b.
     */
    public final ResponseBean response;

    public ShowResponseErrorCoroutine(LiveStreamListViewModel liveStreamListViewModel, ResponseBean responseBean, d_2 continuation) {
        super(2, continuation);
        this.owner = liveStreamListViewModel;
        this.response = responseBean;
    }

    @Override
    public final d_2 b(d_2 continuation, Object value) {
        return new ShowResponseErrorCoroutine(this.owner, this.response, continuation);
    }

    @Override
    public final Object d(Object result) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(result);
        Application application = this.owner.e();
        // Shows a toast for the response code, using the owner's Application as context.
        ChatMessageHelper.showErrorToast(this.response.getCode(), application);
        return Lc.o_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((ShowResponseErrorCoroutine) b((d_2) completion, (D_2) scope)).d(Lc.o_2.a);
        return Lc.o_2.a;
    }
}
