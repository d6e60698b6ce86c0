package app.chat.tasks;

import app.util5.AppGlobals;

/**
 * The text is fixed at construction; every run sends it together with the constant "0".
 */
public final class StringSuffixRequest extends Rc.i_2 implements Xc.c_2 {
    public final String text;

    public StringSuffixRequest(String str, Pc.d_2 continuation) {
        super(2, continuation);
        this.text = str;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new StringSuffixRequest(this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StringSuffixRequest) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        return AppGlobals.apiClient.fetch(this.text, "0");
    }
}
