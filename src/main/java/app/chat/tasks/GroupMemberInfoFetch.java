package app.chat.tasks;

import app.util5.AppGlobals;

public final class GroupMemberInfoFetch extends Rc.i_2 implements Xc.c_2 {
    public final String text;

    public GroupMemberInfoFetch(String str, Pc.d_2 continuation) {
        super(2, continuation);
        this.text = str;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new GroupMemberInfoFetch(text, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        // The second argument is always "0"; text is passed as given, with no check for empty or
        // null.
        return AppGlobals.instance.getGroupMemberInfo(text, "0");
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupMemberInfoFetch) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
