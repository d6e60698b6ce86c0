package app.chat.tasks;

import com.py.hichat.chat.group.ActivityGroupStream;

import app.util5.AppGlobals;

/**
 * Captures only the stream; its groupId is read when d runs.
 */
public final class StreamUnsubscribe extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupStream stream;

    public StreamUnsubscribe(ActivityGroupStream activityGroupStream, Pc.d_2 continuation) {
        super(2, continuation);
        this.stream = activityGroupStream;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new StreamUnsubscribe(stream, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        // The call's return value is dropped; the task completes with Lc.o_2.a whatever
        // updateVideoStatistics returns.
        AppGlobals.instance.updateVideoStatistics(stream.groupId);
        return Lc.o_2.a;
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((StreamUnsubscribe) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
