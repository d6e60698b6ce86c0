package app.chat.tasks;

import app.util5.AppGlobals;

public final class PairRequest extends Rc.i_2 implements Xc.c_2 {
    public final String $message;
    public final String $phone;

    /**
     * Argument order is phone then message, and b keeps that order when it copies.
     */
    public PairRequest(String str, String str2, Pc.d_2 continuation) {
        super(2, continuation);
        this.$phone = str;
        this.$message = str2;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new PairRequest(this.$phone, this.$message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PairRequest) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        // The result of request is returned as this task's result.
        return AppGlobals.apiClient.request(this.$phone, this.$message);
    }
}
