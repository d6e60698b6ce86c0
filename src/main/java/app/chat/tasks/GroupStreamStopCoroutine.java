package app.chat.tasks;

import app.util5.AppGlobals;

import com.py.hichat.chat.group.ActivityGroupStream;

/**
 * d returns the group authority setting for stream.groupId as fetched when d runs.
 */
public final class GroupStreamStopCoroutine extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupStream stream;

    public GroupStreamStopCoroutine(ActivityGroupStream stream, Pc.d_2 continuation) {
        super(2, continuation);
        this.stream = stream;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object suspended) {
        return new GroupStreamStopCoroutine(stream , completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((GroupStreamStopCoroutine) b((Pc.d_2) continuation, (hd.D_2) coroutineScope))
                .d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object suspended) {
        Qc.a_2 result = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        return AppGlobals.apiService.getGroupAuthoritySetting(stream.groupId);
    }
}
