package app.chat.tasks;

import com.py.hichat.chat.group.ActivityGroupStream;

import app.util5.AppGlobals;

/**
 * Captures only the stream reference; groupId is read from it each time d runs.
 */
public final class StreamIdSuffixStripper extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupStream stream;

    public StreamIdSuffixStripper(ActivityGroupStream activityGroupStream, Pc.d_2 continuation) {
        super(2, continuation);
        this.stream = activityGroupStream;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        // Copies the stream into a fresh instance; only the completion differs.
        return new StreamIdSuffixStripper(stream, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        // groupId is given to fd.r_2.c0 with ".0" and "", and listGroupMembers receives that
        // call's result.
        return AppGlobals.instance.listGroupMembers(fd.r_2.c0(stream.groupId, ".0", ""));
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((StreamIdSuffixStripper) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
