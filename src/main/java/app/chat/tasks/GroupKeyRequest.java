package app.chat.tasks;

import app.util5.AppGlobals;
import com.py.hichat.chat.group.ActivityGroupChatPage;

/**
 * Takes the page and the phone string, so every copy made by b sends the same group and phone
 * pair.
 */
public final class GroupKeyRequest extends Rc.i_2 implements Xc.c_2 {
    public final String $phone;
    public final ActivityGroupChatPage page;

    public GroupKeyRequest(Pc.d_2 continuation, ActivityGroupChatPage activityGroupChatPage, String str) {
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.$phone = str;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new GroupKeyRequest(continuation, this.page, this.$phone);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GroupKeyRequest) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        // The group number is read from the page when the request runs, not when the task is
        // built.
        return AppGlobals.apiClient.request(u.t_2.d("g", this.page.groupNumber), this.$phone);
    }
}
