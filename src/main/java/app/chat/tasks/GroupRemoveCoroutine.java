package app.chat.tasks;

import app.util5.AppGlobals;

/**
 * d sends postTraderRequest with the stored groupId and returns its result unchanged.
 */
public final class GroupRemoveCoroutine extends Rc.i_2 implements Xc.c_2 {
    public final String groupId;
    public GroupRemoveCoroutine(String str, Pc.d_2 continuation) {
        super(2, continuation);
        this.groupId = str;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object value) {
        return new GroupRemoveCoroutine(groupId,continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        hd.D_2 coroutineScope = (hd.D_2) scope;
        Pc.d_2 continuation = (Pc.d_2) completion;
        Lc.o_2 result = Lc.o_2.a;
        return ((GroupRemoveCoroutine) b(continuation, coroutineScope)).d(result);
    }

    @Override
    public final Object d(Object suspended) {
        Qc.a_2 result = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        return AppGlobals.apiService.postTraderRequest(groupId);
    }
}
