package app.chat.tasks;

import com.py.hichat.models.MarketGroupList;
import app.util5.AppGlobals;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import hd.D_2;

/**
 * Joins a group through the link carried by a MarketGroupList entry. It makes the same joinGroup
 * call as JoinGroupTask2.
 */
public final class MarketGroupLinkTask extends i_2 implements c_2 {
    public final MarketGroupList list;

    public MarketGroupLinkTask(MarketGroupList groupList, d_2 continuation) {
        super(2, continuation);
        this.list = groupList;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new MarketGroupLinkTask(list, continuation);
    }

    /**
     * getGroupLink is read when d runs. The apiClient result is returned unchanged.
     */
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        return AppGlobals.apiClient.joinGroup(list.getGroupLink());
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D_2 coroutineScope = (D_2) obj;
        d_2 continuation = (d_2) obj2;
        return ((MarketGroupLinkTask) b(continuation, coroutineScope)).d(o_2.a);
    }
}
