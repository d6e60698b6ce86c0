package app.chat;

import com.py.hichat.models.ProfileMyData;
import util.ApiClient;

/**
 * Fetches recent chats since the time held in ProfileMyData. It captures nothing, so a copy needs
 * only the continuation.
 */
public final class RecentChatTimeTask extends Rc.i_2 implements Xc.c_2 {
    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        // Arity 2 matches the two arguments invoke receives.
        return new RecentChatTimeTask(2, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutine_suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        return ApiClient.service.getRecentChat(ProfileMyData.INSTANCE.getGetRecentChatTime());
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecentChatTimeTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }

    public RecentChatTimeTask(int arity, Pc.d_2 continuation) {
        super(arity, continuation);
    }
}
