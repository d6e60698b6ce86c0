package app.chat.tasks;

import app.util5.AppGlobals;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import hd.D_2;

/**
 * Fetches the authority setting for a group.
 */
public final class GroupIdStripTask extends i_2 implements c_2 {
    public final String groupId;

    public GroupIdStripTask(String groupIds, d_2 continuation) {
        super(2, continuation);
        this.groupId = groupIds;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new GroupIdStripTask(groupId, continuation);
    }

    /**
     * The stored id goes through fd.r_2.c0 with "g" and "" before the call. The constructor names
     * it groupIds, but only one string is kept.
     */
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        return AppGlobals.apiClient.getGroupAuthoritySetting(fd.r_2.c0(groupId, "g", ""));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D_2 coroutineScope = (D_2) obj;
        d_2 continuation = (d_2) obj2;
        return ((GroupIdStripTask) b(continuation, coroutineScope)).d(o_2.a);
    }
}
