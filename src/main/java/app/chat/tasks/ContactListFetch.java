package app.chat.tasks;

import app.util5.AppGlobals;

public final class ContactListFetch extends Rc.i_2 implements Xc.c_2 {

    public ContactListFetch(int n, Pc.d_2 continuation) {
        super(n, continuation);
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        // Always rebuilds with 2, ignoring the n passed to this instance's constructor.
        return new ContactListFetch(2, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        // No captured state, so each run issues the same request.
        return AppGlobals.instance.getContactList();
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((ContactListFetch) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
