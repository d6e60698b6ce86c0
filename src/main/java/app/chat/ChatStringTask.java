package app.chat;

import util.ApiClient;

/**
 * Deletes a recent chat and returns the service result.
 */
public final class ChatStringTask extends Rc.i_2 implements Xc.c_2 {
    public final String $userId;

    public ChatStringTask(String str, Pc.d_2 continuation) {
        super(2, continuation);
        this.$userId = str;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new ChatStringTask(this.$userId, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutine_suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        // The id is sent as given, without the "u" prefix that UserIdTask adds, so the caller
        // supplies any prefix.
        return ApiClient.service.deleteRecentChat(this.$userId);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatStringTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
