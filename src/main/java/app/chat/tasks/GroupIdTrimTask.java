package app.chat.tasks;

import app.util5.AppGlobals;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import hd.D_2;

/**
 * Lists group members for a stored id.
 */
public final class GroupIdTrimTask extends i_2 implements c_2 {
    public final String groupId;

    public GroupIdTrimTask(String str, d_2 continuation) {
        super(2, continuation);
        this.groupId = str;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new GroupIdTrimTask(groupId, continuation);
    }

    /**
     * The id goes through fd.r_2.c0 with "g" and "" here, while GroupTrimFetchTask uses ".0".
     */
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        return AppGlobals.apiClient.listGroupMembers(fd.r_2.c0(groupId, "g", ""));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D_2 coroutineScope = (D_2) obj;
        d_2 continuation = (d_2) obj2;
        return ((GroupIdTrimTask) b(continuation, coroutineScope)).d(o_2.a);
    }
}
