package app.chat.tasks;

import app.util5.AppGlobals;
import com.py.hichat.chat.group.ActivityGroupChatPage;

/**
 * Holds the chat page, so each copy made by b looks up the group number of that same page.
 */
public final class GroupNumberQuery extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupChatPage page;

    public GroupNumberQuery(ActivityGroupChatPage page, Pc.d_2 continuation) {
        super(2, continuation);
        this.page = page;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new GroupNumberQuery(this.page, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument goes first to b and must be a Pc.d_2, and the first must be an
        // hd.D_2; swapping them makes the casts fail.
        return ((GroupNumberQuery) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        return AppGlobals.apiClient.fetchGroupNumber(fd.r_2.c0(this.page.groupNumber, ".0", ""));
    }
}
