package app.chat.tasks;

import app.util5.AppGlobals;

import com.py.hichat.chat.group.ActivityGroupStream;

/**
 * d fetches the disabled words for stream.groupId and returns the result unchanged.
 */
public final class GroupStreamUpdateCoroutine extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupStream stream;

    public GroupStreamUpdateCoroutine(ActivityGroupStream stream, Pc.d_2 completion) {
        super(2, completion);
        this.stream = stream;
    }


    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new GroupStreamUpdateCoroutine(stream, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((GroupStreamUpdateCoroutine) b((Pc.d_2) continuation, (hd.D_2) coroutineScope))
                .d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object suspended) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        Object result = AppGlobals.apiService.getGroupDisabledWord(stream.groupId);
        return result;
    }
}
