package app.chat;

import util.ApiClient;

/**
 * Deletes the recent chat for a user id.
 */
public final class UserIdTask extends Rc.i_2 implements Xc.c_2 {
    public final String $userId;

    public UserIdTask(String str, Pc.d_2 continuation) {
        super(2, continuation);
        this.$userId = str;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new UserIdTask(this.$userId, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutine_suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        // Prepends "u", so user id 7 deletes the recent chat keyed "u7".
        return ApiClient.service.deleteRecentChat("u" + this.$userId);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserIdTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
