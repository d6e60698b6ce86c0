package app.chat.tasks;

import app.util5.AppGlobals;

public final class GroupJoinRequest extends Rc.i_2 implements Xc.c_2 {
    public final String text;

    public GroupJoinRequest(String str, Pc.d_2 continuation) {
        super(2, continuation);
        this.text = str;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new GroupJoinRequest(text, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        // text goes to joinGroup as given, with no trimming or empty check here, and its result is
        // returned as is.
        return AppGlobals.instance.joinGroup(text);
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupJoinRequest) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
