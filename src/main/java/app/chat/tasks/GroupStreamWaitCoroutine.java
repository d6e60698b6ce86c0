package app.chat.tasks;

import app.util5.AppGlobals;

import com.py.hichat.chat.group.ActivityGroupStream;

/**
 * d fetches live stream data for stream.groupId when it runs and returns it as the task result.
 */
public final class GroupStreamWaitCoroutine extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupStream stream;
    public GroupStreamWaitCoroutine(ActivityGroupStream activityGroupStream, Pc.d_2 continuation) {
        super(2, continuation);
        this.stream = activityGroupStream;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object value) {
        // Copies share the same activity, so each reads its groupId at run time.
        return new GroupStreamWaitCoroutine(stream , continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        hd.D_2 coroutineScope = (hd.D_2) scope;
        Pc.d_2 continuation = (Pc.d_2) completion;
        Lc.o_2 result = Lc.o_2.a;
        return ((GroupStreamWaitCoroutine) b(continuation, coroutineScope)).d(result);
    }

    @Override
    public final Object d(Object suspended) {
        Qc.a_2 result = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        return AppGlobals.apiService.getGroupLiveStream(stream.groupId);
    }

    
}
