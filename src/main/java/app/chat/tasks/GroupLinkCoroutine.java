package app.chat.tasks;

import app.util5.AppGlobals;

import com.py.hichat.models.GroupMarketData;

/**
 * Joins the group given by data's link, which is read when d runs, not at construction.
 */
public final class GroupLinkCoroutine extends Rc.i_2 implements Xc.c_2 {
    public final GroupMarketData data;
    public GroupLinkCoroutine(GroupMarketData groupMarketData, Pc.d_2 continuation) {
        super(2, continuation);
        this.data = groupMarketData;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object value) {
        return new GroupLinkCoroutine(data,continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        hd.D_2 coroutineScope = (hd.D_2) scope;
        Pc.d_2 continuation = (Pc.d_2) completion;
        Lc.o_2 result = Lc.o_2.a;
        return ((GroupLinkCoroutine) b(continuation, coroutineScope)).d(result);
    }

    @Override
    public final Object d(Object suspended) {
        Qc.a_2 result = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        return AppGlobals.apiService.joinGroup(data.getGroupLink());
    }
}
