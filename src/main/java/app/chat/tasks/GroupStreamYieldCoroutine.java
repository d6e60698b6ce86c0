package app.chat.tasks;

import app.util5.AppGlobals;

import com.py.hichat.chat.group.ActivityGroupStream;

/**
 * d fetches video statistics for stream.groupId when it runs and returns them unchanged.
 */
public final class GroupStreamYieldCoroutine extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupStream stream;

    public GroupStreamYieldCoroutine(ActivityGroupStream stream, Pc.d_2 completion) {
        super(2, completion);
        this.stream = stream;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new GroupStreamYieldCoroutine(stream , completion);
    }

    @Override
    public final Object invoke(Object coroutineFlow, Object continuation) {
        return ((GroupStreamYieldCoroutine) b((Pc.d_2) continuation, (hd.D_2) coroutineFlow))
                .d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object suspended) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        Object result = AppGlobals.apiService.getVideoStatistics(stream.groupId);
        return result;
    }
}
