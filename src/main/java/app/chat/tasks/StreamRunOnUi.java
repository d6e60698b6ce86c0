package app.chat.tasks;

import com.py.hichat.chat.group.ActivityGroupStream;

/**
 * Captures only the stream; the refresh itself runs as a separate task.
 */
public final class StreamRunOnUi extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupStream stream;

    public StreamRunOnUi(ActivityGroupStream activityGroupStream, Pc.d_2 continuation) {
        super(2, continuation);
        this.stream = activityGroupStream;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new StreamRunOnUi(stream, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        ActivityGroupStream activityGroupStream = stream;
        // runOnUiThread runs the refresh at once only when d is already on the UI thread;
        // otherwise it is queued and d returns first.
        activityGroupStream.runOnUiThread(new GroupStreamRefreshTask(activityGroupStream, 2));
        return Lc.o_2.a;
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((StreamRunOnUi) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
