package app.chat.tasks;

import app.util5.AppGlobals;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import hd.D_2;

/**
 * Sends the stored groupId to postTraderRequest and returns its result unchanged.
 */
public final class GroupLookupTask extends i_2 implements c_2 {
    public final String groupId;

    /**
     * The content argument is stored as groupId with no checks, so null or empty values reach the
     * request as they are.
     */
    public GroupLookupTask(String content, d_2 continuation) {
        super(2, continuation);
        this.groupId = content;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new GroupLookupTask(groupId, continuation);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        return AppGlobals.apiClient.postTraderRequest(groupId);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D_2 coroutineScope = (D_2) obj;
        d_2 continuation = (d_2) obj2;
        return ((GroupLookupTask) b(continuation, coroutineScope)).d(o_2.a);
    }
}
