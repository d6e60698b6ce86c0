package app.main;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import app.util5.AppGlobals;
import com.py.hichat.models.ProfileMyData;
import hd.D_2;

public final class FetchRecentChatTimeCoroutine extends i_2 implements c_2 {
    public FetchRecentChatTimeCoroutine(int i, d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new FetchRecentChatTimeCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchRecentChatTimeCoroutine) b((d_2) continuation, (D_2) obj)).d(o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        a_2.A(obj);
        // Sends the recent-chat time kept on the profile instance and returns the client's result
        // unchanged.
        return AppGlobals.apiClient.getRecentChat(ProfileMyData.INSTANCE.getGetRecentChatTime());
    }
}
