package app.chat.tasks;

import app.util5.AppGlobals;

import com.py.hichat.chat.group.ActivityGroupStream;

/**
 * d ends the live stream for stream.groupId and returns the call's result unchanged.
 */
public final class GroupStreamCoroutine extends Rc.i_2 implements Xc.c_2 {
    public GroupStreamCoroutine(ActivityGroupStream activityGroupStream, Pc.d_2 continuation) {
        super(2, continuation);
        this.stream = activityGroupStream;
    }

    public final ActivityGroupStream stream;

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object value) {
        // stream must be forwarded here, or copies made for invoke would lose their target.
        return new GroupStreamCoroutine(stream , completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        hd.D_2 coroutineScope = (hd.D_2) scope;
        Pc.d_2 continuation = (Pc.d_2) completion;
        Object result = Lc.o_2.a;
        return ((GroupStreamCoroutine) b(continuation, coroutineScope)).d(result);
    }

    @Override
    public final Object d(Object suspended) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        Object result = AppGlobals.apiService.endLiveStream(stream.groupId);
        return result;
    }
}
