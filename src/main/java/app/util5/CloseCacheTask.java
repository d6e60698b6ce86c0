package app.util5;

import a.a_2;

/**
 * Holds the WebSocketManager given at construction. b copies it to the new task.
 */
public final class CloseCacheTask extends Rc.i_2 implements Xc.c_2 {
    public final WebSocketManager cache;

    public CloseCacheTask(WebSocketManager webSocketManager, Pc.d_2 continuation) {
        super(2, continuation);
        this.cache = webSocketManager;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new CloseCacheTask(this.cache, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        // Calls connect on that manager and nothing else.
        this.cache.connect();
        return Lc.o_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CloseCacheTask) b((Pc.d_2) obj2, obj)).d(Lc.o_2.a);
    }
}
