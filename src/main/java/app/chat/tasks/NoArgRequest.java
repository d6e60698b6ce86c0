package app.chat.tasks;

import app.util5.AppGlobals;

public final class NoArgRequest extends Rc.i_2 implements Xc.c_2 {

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        // Always passes 2, the same value the other tasks here give to super in their
        // constructors.
        return new NoArgRequest(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoArgRequest) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        return AppGlobals.apiClient.load();
    }

    public NoArgRequest(int i, Pc.d_2 continuation) {
        super(i, continuation);
    }
}
