package app.chat.tasks;

import com.py.hichat.chat.group.ActivityGroupJoin;
import app.util5.AppGlobals;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import hd.D_2;

/**
 * Joins a group through the link held by the join page.
 */
public final class JoinGroupTask2 extends i_2 implements c_2 {
    public final ActivityGroupJoin join;

    public JoinGroupTask2(ActivityGroupJoin join, d_2 continuation) {
        super(2, continuation);
        this.join = join;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new JoinGroupTask2(join, continuation);
    }

    /**
     * groupLink is read when d runs, not when the task is built. The apiClient result is returned
     * unchanged.
     */
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        return AppGlobals.apiClient.joinGroup(join.groupLink);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D_2 coroutineScope = (D_2) obj;
        d_2 continuation = (d_2) obj2;
        return ((JoinGroupTask2) b(continuation, coroutineScope)).d(o_2.a);
    }
}
